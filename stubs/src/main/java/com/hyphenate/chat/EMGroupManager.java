// Stand-in for the Hyphenate IM client SDK: group manager. The stand-in IM server has no groups,
// so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
