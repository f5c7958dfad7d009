/*
 * Plays boards with key presses and checks game state directly in GameMap. There, board holds 9
 * for a bomb or else a neighbour count, and cellState is 0 for covered, 1 for open and 3 for
 * flagged. A new round is started from the board through the pause menu's item 1, which leads to
 * the level page (5).
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest {

    @Test
    public void levelsDealTheirBoardsWithNeighbourCounts() throws Exception {
        Phone phone = new Phone();
        int[][] sizes = {{7, 7, 10}, {8, 8, 20}, {10, 9, 30}};
        for (int level = 1; level <= 3; level++) {
            if (level > 1) {
                // On the board, -7 opens the pause menu as -6 does; from the level page, newGame
                // only moves down and fires.
                phone.keys(-7);
                while (phone.canv.strtScr.selRectPos != 1) phone.keys(phone.canv.upKey);
                phone.keys(phone.canv.fireKey);
            }
            phone.newGame(level);
            GameMap map = phone.canv.gameMap;
            int bombs = 0;
            // The scan reads indexes 0 to 11, so the arrays must be at least 12 by 12. The border
            // cells around even the largest board (10 by 9) are skipped but still read as
            // neighbours, so they must never hold 9.
            for (int x = 0; x < 12; x++) {
                for (int y = 0; y < 12; y++) {
                    boolean inside = x >= 1 && x <= map.lastX && y >= 1 && y <= map.lastY;
                    if (!inside || map.board[x][y] == 9) {
                        bombs += inside ? 1 : 0;
                        continue;
                    }
                    int around = 0;
                    for (int i = x - 1; i <= x + 1; i++) {
                        for (int j = y - 1; j <= y + 1; j++) {
                            // The 3x3 sum includes the cell itself, which is not a bomb here, so
                            // it equals the neighbour count.
                            around += map.board[i][j] == 9 ? 1 : 0;
                        }
                    }
                    assertEquals(around, map.board[x][y]);
                }
            }
            assertArrayEquals(sizes[level - 1], new int[] {map.lastX, map.lastY, bombs});
        }
    }

    @Test
    public void cursorOpeningAndFlags() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        MineSweeperCanvas c = phone.canv;
        GameMap map = c.gameMap;
        // The cursor is at 1,1 after up and left, and right and down from 7,7 leave it there, so
        // the edges stop it instead of wrapping.
        phone.keys(c.upKey, c.leftKey);
        assertArrayEquals(new int[] {1, 1}, new int[] {map.selX, map.selY});
        phone.moveTo(7, 7);
        phone.keys(c.rightKey, c.downKey);
        assertArrayEquals(new int[] {7, 7}, new int[] {map.selX, map.selY});

        int[] zero;
        while ((zero = phone.find(0, 0)) == null) { // deal again until the board has a zero
            phone.keys(-6, c.downKey, c.fireKey);
            phone.newGame(1);
        }
        int[] cell = phone.find(1, 8);
        // The numbered cell opens alone. The zero then opens only its own 3x3 ring with no further
        // spread, so exactly those cells end with state 1.
        phone.open(cell[0], cell[1]);
        phone.open(zero[0], zero[1]);
        for (int x = 1; x <= 7; x++) {
            for (int y = 1; y <= 7; y++) {
                boolean ring = Math.abs(x - zero[0]) <= 1 && Math.abs(y - zero[1]) <= 1;
                assertEquals(ring || (x == cell[0] && y == cell[1]), map.cellState[x][y] == 1);
            }
        }

        int[] bomb = phone.find(9, 9);
        phone.moveTo(bomb[0], bomb[1]);
        // Star flags the bomb (state 3) and the drawn counter drops from 10 to 9. A second star
        // unflags it and the counter reads 10 again.
        phone.keys(c.KEY_STAR);
        assertEquals(3, map.cellState[bomb[0]][bomb[1]]);
        assertTrue(phone.shows("9"));
        phone.keys(c.fireKey);
        assertEquals("a flagged cell does not open", 3, map.cellState[bomb[0]][bomb[1]]);
        phone.keys(c.KEY_STAR);
        assertEquals(0, map.cellState[bomb[0]][bomb[1]]);
        assertTrue(phone.shows("10"));
    }

    @Test
    public void openingABombLosesTheRound() throws Exception {
        Phone phone = new Phone();
        phone.newGame(2);
        int[] bomb = phone.find(9, 9);
        phone.open(bomb[0], bomb[1]);
        phone.paint();
        assertEquals(8, phone.canv.page);
        GameMap map = phone.canv.gameMap;
        for (int x = 1; x <= map.lastX; x++) {
            for (int y = 1; y <= map.lastY; y++) {
                // After a lost round each bomb is open and every other cell is still covered,
                // since nothing else was opened.
                assertEquals(map.board[x][y] == 9, map.cellState[x][y] == 1);
            }
        }
        phone.keys(phone.canv.fireKey);
        assertEquals(2, phone.canv.page);
    }

    @Test
    public void pauseMenuStopsTheClockAndComesBack() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        MineSweeperCanvas c = phone.canv;
        phone.keys(-6);
        assertEquals(10, c.page);
        String time = c.tK.m + c.tK.s + c.tK.msec;
        Thread.sleep(600);
        assertEquals(time, c.tK.m + c.tK.s + c.tK.msec);
        phone.keys(c.fireKey);
        assertEquals(7, c.page);
        // Hiding the canvas during play pauses the game by itself, moving to page 10.
        phone.run(c::hideNotify);
        assertEquals(10, c.page);
        phone.keys(c.fireKey, -7);
        assertEquals(10, c.page);
        phone.item(2, 3, "Help", c.fireKey, c.fireKey);
        phone.item(3, 9, "Game controls", c.fireKey);
        phone.item(4, 4, "Best times", c.fireKey);
        phone.item(5, 15, "Settings", c.downKey, c.downKey, c.fireKey);
        phone.item(6, 14, "About", c.fireKey, c.fireKey);
        while (c.strtScr.selRectPos != 1) phone.keys(c.upKey);
        phone.keys(c.fireKey);
        assertEquals(5, c.page);
    }

    @Test
    public void timerTicksCarryIntoSecondsAndMinutes() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        MineSweeperCanvas c = phone.canv;
        // The timer is built but never scheduled, and its ticks run by hand on the event thread
        // from 0:58.00. Eight ticks must carry into minute 1 with seconds and hundredths at zero,
        // which setTime draws as 1:00:00.
        MineSweeperTimer timer = new MineSweeperTimer(c);
        phone.run(() -> {
            c.tK = new timeKeeper(0, 58, 0);
            for (int i = 0; i < 8; i++) timer.run();
            phone.draw();
        });
        assertTrue(phone.shows("1:00:00"));
    }
}
