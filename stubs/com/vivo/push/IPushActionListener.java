// Stand-in for Vivo push (com.vivo.push; not served by Maven Central, a vendor push service): the result of a push
// call (0 = success).
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
