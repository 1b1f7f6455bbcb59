// Stand-in for the Hyphenate IM client SDK: body of a command message (an action string).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }
}
