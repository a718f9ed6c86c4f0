// Stand-in for the chat vendor SDK's agent details (outside code that can't be had): the fields this app sets.
package com.evdedex.messaging.model;

public class AgentData {
    public String d; // first name
    public String e; // last name
    public String f; // avatar url
    public String g; // employee id
    public String h; // nickname
    public String i; // brand id
}
