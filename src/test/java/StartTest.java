/*
 * Checks the state right after start-up, and that a pause and resume through the emulator keep the
 * running game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void loaderEndsOnTitlePageWithBestTimesLoaded() throws Exception {
        Phone phone = new Phone();
        assertEquals(1, phone.canv.page);
        for (int i = 0; i < 3; i++) {
            // With empty record stores, each level's best time reads as the name *** with a score
            // of 0.
            assertEquals("***", MineSweeperCanvas.rnames[i]);
            assertEquals(0, phone.canv.rscores[i]);
        }
    }

    @Test
    public void resumeKeepsTheGameAndStartsNoSecondTimer() throws Exception {
        Phone phone = new Phone();
        phone.newGame(1);
        int timers = timers();
        MIDletAccess access = MIDletBridge.getMIDletAccess(phone.midlet);
        access.pauseApp();
        access.startApp();
        assertSame(phone.canv, phone.midlet.canv);
        assertEquals(timers, timers());
    }

    static int timers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer- and a number, so counting them shows
            // whether resume started a second timer.
            if (t.getName().startsWith("Timer-")) n++;
        }
        return n;
    }
}
