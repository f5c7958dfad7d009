/*
 * MIDlet entry point. It builds one MineSweeperCanvas and a Timer that runs a MineSweeperTimer on
 * it at once and then every 250 ms, and it shows the canvas. It cancels the timer when destroyed.
 */
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MineSweeper extends MIDlet {

    public Display display = Display.getDisplay(this);
    public MineSweeperCanvas canv;
    private Timer myTimer;
    private MineSweeperTimer timerTask;

    public void CreateGameCanvas() {

        canv = new MineSweeperCanvas(this);
        myTimer = new Timer();
        timerTask = new MineSweeperTimer(canv);
        myTimer.schedule(timerTask, 0, 250);
    }

    protected void startApp() {
        // startApp runs again when a paused MIDlet resumes; the canvas and its timer are kept.
        if (canv == null) CreateGameCanvas();
        display.setCurrent(canv);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        myTimer.cancel();
        System.gc();
        display.setCurrent(null);
    }

    public void exitMIDlet() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Unlike exitMIDlet, this never calls notifyDestroyed.
     */
    public void commandAction(Command c, Displayable s) {
        if (c.getCommandType() == Command.EXIT) {
            destroyApp(true);
        }
    }
}
