/*
 * Presses keys through Phone and checks page numbers and the strings the last paint drew. Menu
 * selection wraps at both ends, and each main-menu item opens its page and returns. Exit hands
 * control to the emulator's launcher, and a digit sequence typed on the menu makes the next board
 * draw its bombs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class MenuTest {

    @Test
    public void menuWrapsAndEachItemOpensItsPage() throws Exception {
        Phone phone = new Phone();
        MineSweeperCanvas c = phone.canv;
        // Up from item 0 wraps to the last item, 6, and down from 6 wraps back to 0.
        phone.keys(c.fireKey, c.upKey);
        assertEquals(6, c.strtScr.selRectPos);
        phone.keys(c.downKey);
        assertEquals(0, c.strtScr.selRectPos);
        // Item 1 pages through two screens of text, and a third fire returns to the menu, page 2.
        phone.keys(c.downKey, c.fireKey);
        assertTrue(phone.shows("Find every chamber"));
        phone.keys(c.fireKey);
        assertTrue(phone.shows("you think Beez are."));
        phone.keys(c.fireKey);
        assertEquals(2, c.page);
        phone.item(2, 9, "Game controls", c.fireKey);
        phone.item(3, 4, "Best times", c.fireKey);
        phone.item(4, 15, "Sound on", c.downKey, c.downKey, c.fireKey);
        phone.item(5, 14, "MineSweeper", c.fireKey, c.fireKey);
        assertTrue(phone.shows("New game"));
    }

    @Test
    public void exitInMainAndPauseMenusEndsTheMidlet() throws Exception {
        Phone phone = new Phone();
        phone.keys(phone.canv.fireKey, phone.canv.upKey, phone.canv.fireKey);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);

        phone = new Phone();
        phone.newGame(1);
        // On the board, key code -6 opens the pause menu, whose last item, reached by the same
        // upward wrap, also exits.
        phone.keys(-6, phone.canv.upKey, phone.canv.fireKey);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void cheatCodeMarksTheBombs() throws Exception {
        Phone phone = new Phone();
        MineSweeperCanvas c = phone.canv;
        phone.keys(c.fireKey, c.KEY_NUM1, c.KEY_NUM1, c.KEY_NUM3, c.KEY_NUM3, c.KEY_NUM4,
                c.KEY_NUM4, c.KEY_NUM6, c.KEY_NUM6, c.KEY_NUM7, c.KEY_NUM7);
        phone.newGame(1);
        // Level 1 deals ten bombs, so ten X strings mean each bomb is drawn.
        assertEquals(10, Collections.frequency(phone.text, "X"));
    }
}
