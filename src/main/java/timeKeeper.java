/**
 * The game clock. MineSweeperTimer counts min, sec and ms; setTime turns them into the strings
 * that the info bar shows and the win page parses: minutes as they are, seconds and hundredths
 * (ms/10) in two digits.
 */
class timeKeeper {

    int min, sec, ms;
    String m, s, msec;

    public timeKeeper(int min, int sec, int ms) {
        this.min = min;
        this.sec = sec;
        this.ms = ms;
        setTime();
    }

    public void setTime() {
        m = "" + min;
        s = (sec < 10 ? "0" : "") + sec;
        msec = (ms / 10 < 10 ? "0" : "") + ms / 10;
    }
}
