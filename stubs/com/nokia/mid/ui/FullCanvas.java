/*
 * Stand-in for Nokia's UI API, which no registry serves: a small working replacement of the
 * full-screen canvas. It is a plain MIDP 2.0 Canvas that puts itself in full-screen mode.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
