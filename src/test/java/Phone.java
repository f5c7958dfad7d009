import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MineSweeper in MicroEmulator's Headless host and drives its canvas. Every key and paint
 * runs on the emulator's event thread, where the emulator paints too, so the two never race.
 * Paints go into an image, and the strings drawn by the last paint are kept in text.
 */
class Phone {

    MineSweeper midlet;
    MineSweeperCanvas canv;
    List<String> text = new ArrayList<String>();
    Screen screen;

    /** Starts a fresh emulator with empty record stores and paints until the title page shows. */
    Phone() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MineSweeper"});
        screen = new Screen(Image.createImage(176, 208).getGraphics());
        attach();
    }

    /** Waits for the emulator to run a new MineSweeper, takes it and paints its loader through. */
    void attach() throws Exception {
        for (int i = 0; i < 50; i++) {
            Object current = MIDletBridge.getCurrentMIDlet();
            if (current instanceof MineSweeper && current != midlet
                    && ((MineSweeper) current).canv != null) {
                midlet = (MineSweeper) current;
                break;
            }
            Thread.sleep(100);
        }
        canv = midlet.canv;
        for (int i = 0; i < 20 && canv.page == 0; i++) {
            paint();
        }
    }

    void run(final Runnable r) throws Exception {
        final Object[] done = {null};
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                r.run();
                done[0] = "";
            } catch (Throwable t) {
                done[0] = t;
            }
            synchronized (done) {
                done.notifyAll();
            }
        });
        synchronized (done) {
            for (int i = 0; i < 50 && done[0] == null; i++) {
                done.wait(100);
            }
        }
        if (done[0] instanceof Throwable) {
            throw new Exception((Throwable) done[0]);
        } else if (done[0] == null) {
            throw new IllegalStateException("the event thread did not run the step");
        }
    }

    void paint() throws Exception {
        run(this::draw);
    }

    /** Paints the canvas once; only on the event thread. */
    void draw() {
        text.clear();
        canv.paint(screen);
    }

    /** Presses and releases each key, painting after each as the emulator would while it runs. */
    void keys(int... codes) throws Exception {
        for (int code : codes) {
            run(() -> {
                canv.keyPressed(code);
                canv.keyReleased(code);
                if (MIDletBridge.getCurrentMIDlet() == midlet) {
                    draw();
                }
            });
        }
    }

    boolean shows(String s) {
        return text.contains(s);
    }

    /** From the title, the menu or the level page: the skill level, and the board ready for keys. */
    void newGame(int level) throws Exception {
        if (canv.page == 1) {
            keys(canv.fireKey);
        }
        if (canv.page == 2) {
            keys(canv.fireKey);
        }
        for (int i = 1; i < level; i++) {
            keys(canv.downKey);
        }
        keys(canv.fireKey);
    }

    /**
     * Moves a menu's selection down to pos and fires, checks the page and its text, then presses
     * the keys back and checks that they return to the menu.
     */
    void item(int pos, int page, String shown, int... back) throws Exception {
        int menu = canv.page;
        while (canv.strtScr.selRectPos != pos) {
            keys(canv.downKey);
        }
        keys(canv.fireKey);
        assertEquals(page, canv.page);
        assertTrue(shown, shows(shown));
        keys(back);
        assertEquals(menu, canv.page);
    }

    /** Moves the board's cursor to x, y with the joystick. */
    void moveTo(int x, int y) throws Exception {
        GameMap map = canv.gameMap;
        while (map.selX < x) keys(canv.rightKey);
        while (map.selX > x) keys(canv.leftKey);
        while (map.selY < y) keys(canv.downKey);
        while (map.selY > y) keys(canv.upKey);
    }

    void open(int x, int y) throws Exception {
        moveTo(x, y);
        keys(canv.fireKey);
    }

    /** Opens every safe cell of the board with the joystick, the clock set to the given time. */
    void win(int min, int sec) throws Exception {
        GameMap map = canv.gameMap;
        run(() -> canv.tK = new timeKeeper(min, sec, 0));
        for (int x = 1; x <= map.lastX; x++) {
            for (int y = 1; y <= map.lastY; y++) {
                if (map.board[x][y] != 9 && map.cellState[x][y] == 0) {
                    open(x, y);
                }
            }
        }
        paint();
    }

    /** The first covered cell, column by column, whose content (9 a bomb) is from min to max. */
    int[] find(int min, int max) {
        GameMap map = canv.gameMap;
        for (int x = 1; x <= map.lastX; x++) {
            for (int y = 1; y <= map.lastY; y++) {
                if (map.board[x][y] >= min && map.board[x][y] <= max && map.cellState[x][y] == 0) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /** Draws what the game draws into the screen image and keeps each string drawn. */
    class Screen extends Graphics {
        Graphics g;

        Screen(Graphics g) {
            this.g = g;
        }

        public void setColor(int rgb) { g.setColor(rgb); }
        public void setFont(Font font) { g.setFont(font); }
        public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
        public void drawRect(int x, int y, int w, int h) { g.drawRect(x, y, w, h); }
        public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
        public void drawImage(Image img, int x, int y, int anchor) { g.drawImage(img, x, y, anchor); }
        public void drawString(String s, int x, int y, int anchor) {
            text.add(s.trim());
            g.drawString(s, x, y, anchor);
        }
    }
}
