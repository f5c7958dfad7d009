import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MineSweeper in MicroEmulator's Headless host and drives its canvas. Every key and paint
 * runs on the emulator's event thread, where the emulator paints too, so the two never race.
 */
class Phone {

    MineSweeper midlet;
    MineSweeperCanvas canv;
    Image screen;

    /** Starts a fresh emulator with empty record stores and paints until the title page shows. */
    Phone() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MineSweeper"});
        screen = Image.createImage(176, 208);
        attach();
    }

    /** Takes the MIDlet the emulator runs now and paints its loader through. */
    void attach() throws Exception {
        midlet = (MineSweeper) MIDletBridge.getCurrentMIDlet();
        canv = midlet.canv;
        for (int i = 0; i < 20 && canv.page == 0; i++) {
            paint();
        }
    }

    void run(final Runnable r) throws Exception {
        final boolean[] done = {false};
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                r.run();
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            long end = System.currentTimeMillis() + 5000;
            while (!done[0] && System.currentTimeMillis() < end) {
                done.wait(100);
            }
        }
        if (!done[0]) {
            throw new IllegalStateException("event thread did not run the step");
        }
    }

    void paint() throws Exception {
        run(new Runnable() {
            public void run() {
                canv.paint(screen.getGraphics());
            }
        });
    }

    /** Presses and releases each key, painting after each as the emulator would. */
    void keys(final int... codes) throws Exception {
        for (final int code : codes) {
            run(new Runnable() {
                public void run() {
                    canv.keyPressed(code);
                    canv.keyReleased(code);
                    canv.paint(screen.getGraphics());
                }
            });
        }
    }
}
