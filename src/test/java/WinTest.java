/*
 * Wins level-1 rounds with the clock preset through Phone.win and follows the name entry into best
 * times. It also checks that opening a bomb still loses when every safe cell is already open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WinTest {

    @Test
    public void bestTimeAsksForNameAndShowsItInBestTimes() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        phone.win(0, 30);
        assertEquals(11, phone.canv.page);
        MineSweeperCanvas c = phone.canv;
        phone.keys(c.fireKey);
        assertEquals(12, c.page);
        phone.keys(c.downKey, c.downKey, c.downKey, c.rightKey, c.rightKey, c.rightKey,
                c.rightKey, c.rightKey, c.rightKey, c.rightKey, c.fireKey);
        // The cell reached by three downs and seven rights finishes the entry, and with no letters
        // entered it does nothing.
        assertEquals("done with no name stays", 12, c.page);
        // up past the top to G, left to B, right to E three times, then down to Z
        phone.keys(c.upKey, c.upKey, c.upKey, c.upKey, c.leftKey, c.leftKey, c.leftKey, c.leftKey,
                c.leftKey, c.fireKey, c.rightKey, c.rightKey, c.rightKey, c.fireKey, c.fireKey,
                c.fireKey, c.downKey, c.downKey, c.downKey, c.fireKey);
        assertTrue(phone.shows("BEEEZ_"));
        // The first right and fire remove the Z, since the saved name is BEEE. The second right
        // and fire finish the entry.
        phone.keys(c.rightKey, c.fireKey, c.rightKey, c.fireKey);
        assertEquals(4, c.page);
        int time = c.rscores[0];
        // The score counts hundredths from the preset 0:30.00 plus the time the opening took. For
        // example, 3042 is shown as Time 0:30:42.
        assertTrue(time >= 3000 && time < 3500);
        assertTrue(phone.shows("Name BEEE"));
        assertTrue(phone.shows("Time 0:" + time / 100 % 60 + ":" + time % 100));

        phone.keys(c.fireKey);
        assertEquals(2, c.page);
        phone.newGame(1);
        phone.win(1, 0);
        phone.paint();
        phone.keys(c.fireKey);
        // A win slower than the stored time skips the name page and leaves rscores[0] unchanged.
        assertEquals("a slower win goes back to the menu", 2, c.page);
        assertEquals(time, c.rscores[0]);

        MineSweeperCanvas.sndEnable = false;
        phone.newGame(1);
        phone.win(0, 10);
        phone.keys(c.fireKey);
        assertEquals("a better time with sound off asks for a name too", 12, c.page);
    }

    @Test
    public void bombOpenedWhenOpenedCellsReachTotalSquaresIsLost() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        GameMap map = phone.canv.gameMap;
        int bx = 0, by = 0;
        int left = map.totalSquares - map.bombctr;
        for (int x = 1; x <= map.lastX; x++) {
            for (int y = 1; y <= map.lastY; y++) {
                if (map.board[x][y] == 9) {
                    bx = x;
                    by = y;
                } else if (left > 0) {
                    // totalSquares - bombctr safe cells are marked open straight in cellState,
                    // without key presses. The bomb found last, column by column, is then opened.
                    map.cellState[x][y] = 1;
                    left--;
                }
            }
        }
        phone.open(bx, by);
        for (int i = 0; i < 5; i++) {
            // Five paints give the game chances to turn the round into a win, but it must end on
            // the lost page instead.
            assertNotEquals(11, phone.canv.page);
            phone.paint();
        }
        assertEquals(8, phone.canv.page);
    }
}
