// Stand-in for the Hyphenate IM client SDK: told when the link to the IM server comes up or drops.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
