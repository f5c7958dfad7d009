import java.util.Random;
import java.util.TimerTask;

class MineSweeperTimer extends TimerTask {
	
    
    private MineSweeperCanvas canvas;
    private Random random;
    int counter = 0;
    static int cnt = 0;
   
    public MineSweeperTimer(MineSweeperCanvas canvas) {
        this.canvas = canvas;       
        
    }
    
    
    /**
     * Each tick adds 250 ms to the clock, carrying into seconds at 1000 and into minutes at 60. It
     * counts only on pages 6 and 7, so the pause menu stops the clock.
     */
    public final void run() {
    	if( (canvas.page == 6 ) || ( canvas.page == 7 ) ) {
             canvas.tK.ms += 250;
             if( canvas.tK.ms >= 1000 ) {
            	 canvas.tK.ms = 0;
            	 canvas.tK.sec++; 
             }
             if(canvas.tK.sec >= 60){
            	canvas.tK.sec = 0;
            	canvas.tK.min++;
             }
             canvas.tK.setTime();
    	}
        canvas.repaint();
       
    }
   
    
}
