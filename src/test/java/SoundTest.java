import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import com.nokia.mid.sound.Sound;

public class SoundTest {

    static boolean playing(Sound sound) {
        return sound.getState() == Sound.SOUND_PLAYING;
    }

    /** Whether each event starts its tone: Best times, a cell opened, a flag, a bomb, a win. */
    static boolean[] events(Phone phone) throws Exception {
        MineSweeperCanvas c = phone.canv;
        boolean[] started = new boolean[5];
        phone.keys(c.downKey, c.downKey, c.downKey, c.fireKey);
        started[0] = playing(SoundPlayer.hall);
        phone.keys(c.fireKey, c.upKey, c.upKey, c.upKey);
        phone.newGame(1);
        int[] cell = phone.find(0, 8);
        phone.open(cell[0], cell[1]);
        started[1] = playing(SoundPlayer.beeSound);
        int[] bomb = phone.find(9, 9);
        phone.moveTo(bomb[0], bomb[1]);
        phone.keys(c.KEY_STAR);
        started[2] = playing(SoundPlayer.flagSound);
        // The flagged bomb now has state 3, so find returns another bomb that is still covered.
        bomb = phone.find(9, 9);
        phone.open(bomb[0], bomb[1]);
        started[3] = playing(SoundPlayer.GameoverSound);
        // As in PlayTest's losing round, a paint brings up the lost page before fire returns to
        // the menu.
        phone.paint();
        phone.keys(c.fireKey);
        phone.newGame(1);
        phone.win(0, 10);
        started[4] = playing(SoundPlayer.GamewinSound);
        return started;
    }

    @Test
    public void soundOnStartsEachEventsTone() throws Exception {
        Phone phone = new Phone();
        phone.paint();
        assertEquals(true, playing(SoundPlayer.titleSound));
        phone.keys(phone.canv.fireKey);
        assertArrayEquals(new boolean[] {true, true, true, true, true}, events(phone));
    }

    @Test
    public void soundOffStartsNone() throws Exception {
        Phone phone = new Phone();
        MineSweeperCanvas c = phone.canv;
        // Up three times from item 0 wraps to item 4, the settings page, where a second fire
        // switches sound off before the MIDlet starts again.
        phone.keys(c.fireKey, c.upKey, c.upKey, c.upKey, c.fireKey, c.fireKey);
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        phone.attach();
        phone.paint();
        assertEquals(false, playing(SoundPlayer.titleSound));
        phone.keys(phone.canv.fireKey);
        // new boolean[5] is all false, so no event may start its tone.
        assertArrayEquals(new boolean[5], events(phone));
    }
}
