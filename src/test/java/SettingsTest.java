/*
 * Checks that settings and best times are kept in the record stores. The sound switch must survive
 * a restart of the MIDlet inside the same emulator, and the reset on the settings page must empty
 * the best times of all three levels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.launcher.Launcher;

public class SettingsTest {

    @Test
    public void soundOffIsKeptWhenTheMidletStartsAgainAndFireTurnsItOn() throws Exception {
        Phone phone = new Phone();
        MineSweeperCanvas c = phone.canv;
        // A level-1 best time is stored directly, before any key, so that it can be looked for
        // after the restart.
        GameDataManager.nameStr = "BEE";
        MineSweeperCanvas.Score = 4321;
        GameDataManager.saveRecords(1);
        phone.keys(c.fireKey, c.downKey, c.downKey, c.downKey, c.downKey, c.fireKey, c.fireKey);
        assertEquals(15, c.page);
        assertTrue(phone.shows("Sound off"));
        phone.keys(c.downKey, c.downKey, c.fireKey, c.downKey, c.downKey, c.fireKey);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);

        // sndEnable is static and outlives the restart in this JVM, so it is set back to true.
        // Reading false after the restart then shows that the value came from storage.
        MineSweeperCanvas.sndEnable = true; // as a new start of the class finds it
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        phone.attach();
        assertFalse(MineSweeperCanvas.sndEnable);
        c = phone.canv;
        phone.keys(c.fireKey, c.downKey, c.downKey, c.downKey, c.downKey, c.fireKey, c.fireKey);
        assertTrue(MineSweeperCanvas.sndEnable);
        phone.keys(c.downKey, c.downKey, c.fireKey, c.upKey, c.fireKey);
        assertEquals(4, c.page);
        assertTrue(phone.shows("Name BEE"));
    }

    @Test
    public void resetHighScoresEmptiesEveryLevel() throws Exception {
        Phone phone = new Phone();
        MineSweeperCanvas c = phone.canv;
        GameDataManager.nameStr = "BEE";
        MineSweeperCanvas.Score = 4321;
        for (int level = 1; level <= 3; level++) {
            GameDataManager.saveRecords(level);
        }
        phone.keys(c.fireKey, c.downKey, c.downKey, c.downKey, c.fireKey);
        assertTrue(phone.shows("Name BEE"));
        phone.keys(c.fireKey, c.downKey, c.fireKey, c.downKey, c.fireKey);
        assertEquals(15, c.page);
        // After the reset, the best-times page shows each level's empty entry, with its time
        // unpadded as 0:0:0.
        phone.keys(c.downKey, c.fireKey, c.upKey, c.fireKey);
        assertEquals(4, c.page);
        assertEquals(3, Collections.frequency(phone.text, "Name ***"));
        assertEquals(3, Collections.frequency(phone.text, "Time 0:0:0"));
    }
}
