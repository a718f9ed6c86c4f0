// Stand-ins for the chat vendor SDK's appointment-calendar models (outside code that can't be had).
package com.evdedex.lpappointmentscheduler.models

import java.util.Calendar

class Day(val calendar: Calendar, val hasAppointment: Boolean)

class Week(val days: List<Day>)
