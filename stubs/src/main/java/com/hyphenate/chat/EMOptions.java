// Stand-in for the Hyphenate IM client SDK: client options. The stand-in keeps them; its server has
// no invitations, acks or stored sessions, so they change nothing there.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true;
    boolean autoLogin = true;
    boolean requireDeliveryAck;
    boolean requireAck = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoLogin(boolean value) {
        autoLogin = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }
}
