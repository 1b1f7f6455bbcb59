// Stand-in for the Hyphenate IM client SDK: base type of a message's body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
