// Stand-in for the chat vendor SDK's user profile model (outside code that can't be had): only the
// members this app calls, under the SDK's own short accessor names.
package com.evdedex.api.response.model;

public class UserProfile {
    public enum UserType { CONSUMER, AGENT, SYSTEM }

    private final String id;
    private final String name;
    private final UserType userType;
    private String firstName, lastName, avatarUrl, employeeId, nickname, email, phone, description;

    public UserProfile(String id, String name, UserType userType) {
        this.id = id;
        this.name = name;
        this.userType = userType;
    }

    public String e() { return id; }
    public String g() { return name; }
    public UserType n() { return userType; }
    public String h() { return firstName; }
    public void u(String v) { firstName = v; }
    public String j() { return lastName; }
    public void x(String v) { lastName = v; }
    public String b() { return avatarUrl; }
    public void o(String v) { avatarUrl = v; }
    public String m() { return employeeId; }
    public void A(String v) { employeeId = v; }
    public String c() { return nickname; }
    public void p(String v) { nickname = v; }
    public String d() { return email; }
    public void q(String v) { email = v; }
    public String l() { return phone; }
    public void z(String v) { phone = v; }
    public String k() { return description; }
    public void y(String v) { description = v; }
    public String i() { return description; }

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getEmployeeId() { return employeeId; }
    public String getNickname() { return nickname; }
}
