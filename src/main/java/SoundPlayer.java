/*
 * Loads eight tone files into static Sound objects once, at construction, and plays them on
 * request. Every play method except playBg first stops the mine, bee and game-over tones. play
 * starts a tone only when it is not already playing. If any load throws, the single catch leaves
 * that tone and every later one null.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer {

	
	
	static Sound titleSound;
	static Sound mineSound;	
	static Sound beeSound;	
	static Sound flagSound;	
	static Sound GameoverSound;
	static Sound GamewinSound;
	static Sound hall;
	static Sound hiscore;
	
	
	int pickAlive = 0;
	int placeAlive = 0;
	
		public SoundPlayer(MIDlet midlet){
			try {
				
				// One 1000-byte buffer is reused for every load; GameSound copies out what it read
				// before the next load overwrites it.
				byte[] buffer = new byte[1000];
				
				
				titleSound = GameSound(midlet, "/bg.ott",buffer);
				mineSound = GameSound(midlet, "/mine.ott",buffer);
				beeSound = GameSound(midlet, "/bee.ott",buffer);
				flagSound = GameSound(midlet, "/flag.ott",buffer);
				GameoverSound= GameSound(midlet, "/gameover.ott",buffer);
				
				
				GamewinSound= GameSound(midlet, "/gamewin.ott",buffer);
				hall= GameSound(midlet, "/hall.ott",buffer);
				hiscore= GameSound(midlet, "/hiscore.ott",buffer);
				
			} catch(Exception exception) {
				exception.printStackTrace();
			}
		}
		
		
		// Reads a tone resource through the shared buffer and wraps the bytes read in a Sound
		public static Sound GameSound(MIDlet midlet, String s, byte buffer[]) throws Exception {
			// Only one read is made, so the Sound gets at most 1000 bytes whatever the file size.
			// An empty resource makes read return -1, and the array allocation throws before close
			// is reached.
			DataInputStream stream = new DataInputStream(midlet.getClass().getResourceAsStream(s));
			byte[] data = new byte[stream.read(buffer)];
			System.arraycopy(buffer, 0, data, 0, data.length);
		
			Sound sound = new Sound(data,Sound.FORMAT_TONE);
			stream.close();
			return sound;
		}
		
		
	
	
	public void stopSounds(){
			mineSound.stop();
			beeSound.stop(); 		
			GameoverSound.stop();
			
		}
		/**
		 * Unlike stopSounds, this also stops the title tone; the flag, win, hall and high score
		 * tones are not stopped.
		 */
		public void stopAllSounds(){
			titleSound.stop();
			mineSound.stop();
			beeSound.stop();
			GameoverSound.stop();
		}
		
		public void playBg(){
		    play(titleSound);
		}
		
		public void playHallSound(){
			stopSounds();
			
			play(hall);
		}
		public void playHiscoreSound(){
			stopSounds();
			
			play(hiscore);
		}
			
		
		
		
		public void playMineSound(){
			stopSounds();
			play(mineSound);
		}
		public void playBeeSound(){
			stopSounds();
			
			play(beeSound);
		}
		public void playFlagSound(){
			stopSounds();
			play(flagSound);
		}		
		public void playGameOver(){
			stopSounds();
			play(GameoverSound);
		}
		
	
		public void playGameWin(){	
			stopSounds();
			play(GamewinSound);
		}
		
		
	
		/**
		 * A loop count of 1 plays the tone once, and a tone already playing is left running, not
		 * restarted.
		 */
		public void play(Sound sound){
			
    		 if(sound.getState()!=Sound.SOUND_PLAYING){
                    
 	            	sound.play(1);
			 }
		    }
	
	
		
	}
