/*
 * Drives a full-screen Minesweeper game as a state machine keyed on the int page. Each paint draws
 * what the current page shows and may move page on, while keyPressed changes menu cursors, the
 * board cursor and page on each debounced press, then calls repaint. The first paints, on page 0,
 * build the start screens, board, data manager and score tables one step at a time, and then page
 * 1 begins. During play a key press sets page 6, so the next paint redraws the board and checks
 * for a win, then drops to page 7, which only redraws the clock until a key or game over changes
 * it.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MineSweeperCanvas extends FullCanvas {
    /**
     * Current screen: 0 loader, 1 start, 2 main menu, 3 help, 4 high scores, 5 level choice, 6 and
     * 7 play, 8 game over, 9 controls, 10 pause menu, 11 win, 12 keyboard, 13 plain fill, 14
     * credits, 15 sound options.
     */
    int page = 0;  
    /**
     * Level 1 to 3, set on page 5; level-1 indexes rscores in the win check, so it must be set
     * before page 11 is reached.
     */
    int level;   
    private Command cmdExit, cmdClear;
    protected int fireKey, leftKey, rightKey, upKey, downKey,oneKey;
    int WIDTH;  
    int HEIGHT; 
    Image offscreen;    
    boolean startgame = false;
    boolean showStartScreen = true;
    startScreens strtScr;
    GameMap gameMap;
    /**
     * Set to 1 while a key is down. keyPressed acts only when it is 0 and keyReleased clears it,
     * so holding a key gives one action and no repeats.
     */
    int keyHeld = 0;
    MineSweeper midlet;
    Image title;
    Image game;
   
    /**
     * Digits typed on the main menu; cleared when the start, game over or win page paints.
     */
    String cheatCode="";
    
    public static boolean medialoaded = false;
    public static int totalMedia = 10;
    public static int loadedMedia = 0;
    timeKeeper tK;
    int turns=0;
    boolean hiscore=false;
    static int number = 0;
    static int Score = 0;
    public  Image kbImg;
    static GameDataManager gdm;
    static String rname = new String(); // name of the player 
    int rscore; //score of the player
    static String[] rnames;     // Here is where we will store the records' names
    /**
     * One best time per level, indexed by level-1, so its size MAX_TOP_SCORES matches the three
     * levels; the win check treats 0 as an empty slot.
     */
    int[] rscores;     // Here is where we will store the records' score
    int MAX_TOP_SCORES = 3;
    static boolean sndEnable=true;
    boolean showWinpart=false;
    Image logo;
    boolean menupaused=false;
    SoundPlayer snd;
    /**
     * Counts loader paints; values 1 to 6 each run one setup step, and reaching totalMedia ends
     * loading.
     */
    int loadCtr;
   
    /**
     * Sets up sound, screen size, cached key codes and the logo the loader draws; a failed logo
     * load is only printed. strtScr, gameMap and gdm stay null until page 0 has painted enough
     * times for showLoader to build them.
     */
    public MineSweeperCanvas(MineSweeper midlet) {
        this.midlet = midlet;
        snd=new SoundPlayer(midlet);
        WIDTH = getWidth();
        HEIGHT = getHeight();
           
        fireKey = getKeyCode(FIRE);                                
        leftKey = getKeyCode(LEFT);                                
        rightKey = getKeyCode(RIGHT);                              
        upKey = getKeyCode(UP);                                    
        downKey = getKeyCode(DOWN); 
        tK = new timeKeeper(0, 0, 0);
        loadedMedia=1;
        medialoaded = true;
     try {
           logo = Image.createImage( "/logo.png");
        } catch (Exception e) {                                               
        	System.out.println("Exception"+e);
           
        }                                                                 
           										  
        // Without platform double buffering, paint draws into this off-screen image and copies it
        // to the screen in one step.
        if (!isDoubleBuffered()) {
            offscreen = Image.createImage(WIDTH, HEIGHT);
        }
        
    }
    
    /**
     * Draws one frame of the loading screen and runs one setup step per call. The bar width is
     * (120/totalMedia)*loadCtr, read before the increment, so with totalMedia 10 it is 0 on the
     * first frame and grows 12 pixels per paint. Step order matters: gdm is built at step 3 before
     * step 5 reads settings, and the score arrays exist at step 6 before gdm.GetRecords runs.
     * Steps 7 to 9 do nothing, and page becomes 1 once loadCtr reaches 10.
     */
    public void showLoader(Graphics g){
    	
    	 g.setColor(0, 0, 0);
         // Fills a fixed 176 by 208 area, not WIDTH and HEIGHT.
         g.fillRect(0, 0, 176, 208);
         g.setColor(255, 255, 255);
         g.fillRect(28, 170, 120,  10);
         g.setColor(255,0,0);
         g.fillRect(28, 170, (120/totalMedia)*loadCtr,  10);
         g.drawImage(logo, 32, 60, Graphics.TOP|Graphics.LEFT);
         g.setColor(252,255,0);
         g.drawRect(28, 170, 120,  10);
         loadCtr++;       
         if(loadCtr == 1) {
        	strtScr=new startScreens(this);
         }
         else if(loadCtr == 2) {         	  
        	gameMap = new GameMap();
         }
         else if(loadCtr == 3) {        	       	       		
        	 gdm = new GameDataManager(this);
         }        
         else if(loadCtr == 4) {            		
        	 try{
             	kbImg =  Image.createImage( "/keyboard.png");
             }	
             catch (Exception e) {                                               
            	   System.out.println("Images loading exception in loader"+e);
             }                                                                 
                   
         }
         
         else if(loadCtr == 5) {
        	 gdm.getSettings();
         }
         else if(loadCtr == 6) {
             rnames = new String[MAX_TOP_SCORES];    
             rscores = new int[MAX_TOP_SCORES];
             for (int i = 0; i < MAX_TOP_SCORES; i++) {
                 rnames[i] = new String("");
                 rscores[i] = 0;
             }
             
             gdm.SetupKeyBoard( kbImg );
                gdm.GetRecords();          	 
        }
        if(loadCtr >= totalMedia) {        	      	        	
        	page = 1;
        }     
    }
    
    /**
     * Runs when the canvas leaves the screen. A game waiting on page 7 goes to the pause menu with
     * menupaused set, so submenus return there; every other page, including 6, is left as it is.
     */
    public void hideNotify(){        
        if(page == 7){ // if notification arrives during the game, then pause the game
            page = 10;
            menupaused=true;
        }
    }
    
  
    public void paint(Graphics screenGraphic) {
        Graphics g = screenGraphic;
        if (offscreen != null) {
            g = offscreen.getGraphics();
        }
        
       if(page == 1){
      	  // play starts only a tone that is not already playing, so repainting page 1 does not
      	  // restart the background tone.
      	  if(sndEnable)snd.playBg();
        }
        else if(page == 2){
            snd.stopAllSounds();
        } 
        if(page == 0) {        	
        	showLoader(g);
        }
        else if (page == 1) {
        	strtScr.showStart(g);   
        	cheatCode = "";
        }
        else if (page == 2) {  
        	// Every paint of the main menu discards the round: a new clock, turn counts cleared,
        	// board reset and win flag cleared, so leaving a game for the menu ends it.
        	tK = new timeKeeper(0,0,0);
        	turns = 0;        	
        	strtScr.helpPage = 0;
        	gameMap.reset();
        	strtScr.showMenu(g);           
        	gameMap.animCtr = 0;
        	gameMap.mineCtr = 0;
        	showWinpart = false;
        }   
        else if (page == 3) {   	
        	strtScr.showHelp(g);   	
        }
        else if (page == 4) {   	
        	strtScr.showHiScore(g,this);   	
        }
        else if (page == 5) { 	
        	strtScr.showLevels(g);
        	System.gc();
        }
        else if (page == 6) {    
        	    // The full board is drawn only here, and this branch always leaves page 6, so it
        	    // runs once after each key that sets page 6.
        	    gameMap.showMap(g);
        	    gameMap.showTime( g ,tK.m, tK.s, tK.msec);
        	 // All safe squares opened means the round is won. turns also counts opened bombs, so
        	 // a lost round is never taken as won.
        	 if(gameMap.turns == gameMap.totalSquares && !gameMap.gameover){ 
        	   if(sndEnable)snd.playGameWin();
           		    gameMap.animCtr = 0;
           		    page = 11;
                }
        	    else{
        	    	// Page 7 redraws only the clock; the board is redrawn only when a key sets
        	    	// page 6 again.
        	    	page = 7;
        	    }        	
        }
        else if (page == 7) {
        if(gameMap.gameover)
        {
           // Game over is noticed here on the next paint after the losing press, not in
           // keyPressed, and animCtr is reset to 0 before the game-over page draws.
           page = 8;
           gameMap.animCtr = 0;        	
        }
        else{
        	gameMap.showTime( g ,tK.m, tK.s, tK.msec);
        }
        }
       else if (page == 8) {
    	  cheatCode="";
    	  gameMap.cheatCode=false;
    	 turns=0;
         gameMap.showGameOver(g,level);
    	 gameMap.showTime( g ,tK.m, tK.s, tK.msec);
        }
        else if (page == 9) {
              strtScr.showControls(g);
        }
        else if (page == 10) {
            strtScr.pauseGame(g);
        }
        else if (page == 11) {    
        	        cheatCode="";
               	    gameMap.cheatCode=false;
               	    // Time as minutes*6000 + seconds*100 + the msec field; for example, 1, 5 and
               	    // 50 give 6000 + 500 + 50 = 6550. The comparison below treats a lower value as
               	    // better.
               	    Score = (Integer.parseInt(tK.m)*60*100)+(Integer.parseInt(tK.s)*100)+ Integer.parseInt(tK.msec);
               	    // A new best if it beats the stored time for this level or that slot is still
               	    // 0. This runs on every paint of page 11, and the fire key on page 11 reads
               	    // hiscore.
               	    if((Score) < rscores[level-1] || rscores[level-1] == 0) { 
        		   hiscore = true;
                    }
        		   // showWinpart chooses between the board with the win drawing and the final
        		   // summary; gameMap.showGameWin receives this canvas.
        		   if(!showWinpart) {        		 
        		        gameMap.showGameWin(g,level,this);
        		        gameMap.showTime( g ,tK.m, tK.s, tK.msec);
        		   }
        		   else{
        		      if(sndEnable)snd.playGameWin();
        		      strtScr.by = 50;
        		      strtScr.wonGame(g, hiscore,tK.m+":"+tK.s+":"+tK.msec);
        		   }
        }
        else if (page == 12) {
        	
        	// Draws the on-screen keyboard; keyPressed sends every key on this page to
        	// gdm.HandleKeyInput.
        	gdm.ShowKeyBoard( g );
        }
        else if (page == 13) {    	
              g.setColor(237,182,137);
              g.fillRect(0, 0, getWidth(), getHeight());
              
        }
        else if (page == 14) {    	
           strtScr.showCredits(g);            
        }
        else if (page == 15) {    	
            strtScr.showSoundsOption(g,this);            
         }
        // Copies the finished off-screen frame to the screen only when one was used.
        if (g != screenGraphic) {
            screenGraphic.drawImage(offscreen, 0, 0, Graphics.LEFT | Graphics.TOP);
        }        
    }  
    /**
     * Maps a key to an action for the current page and ends with repaint. Direction keys and 2, 4,
     * 6, 8 move either a menu cursor that wraps (page 2 rows 0 to 6, pages 5 and 15 rows 0 to 2,
     * page 10 rows 0 to 7) or the board cursor, which stops at 1 and at lastX or lastY. Fire or 5
     * selects, star toggles a flag, and key codes -6 and -7 pause a game.
     */
    protected void keyPressed(int keyCode) {      
    	// Further presses are ignored until keyReleased resets keyHeld.
    	if(keyHeld == 0) {
    		keyHeld = 1;
    		
                        
            // The keyboard page takes every key itself, so none of the menu, board or cheat
            // handling below runs.
            if(page == 12){//keyboard
            	gdm.HandleKeyInput(keyCode);//keyboard
            	          
            }
            else{
            	if (keyCode == upKey || keyCode == KEY_NUM2 ) {                                            
            		if (page == 2) {
            			// For example, up from row 0 wraps to 6, and down from 6 wraps back to 0.
            			if(strtScr.selRectPos > 0) strtScr.selRectPos--;
            			else strtScr.selRectPos = 6;
            		}
            		else if (page == 5) {
            			if(strtScr.selRectPos > 0) strtScr.selRectPos--;
            			else strtScr.selRectPos = 2;
            		}   
            		// Board moves set page 6 even at an edge, so the board is repainted and the
            		// win check runs again.
            		if (page == 7) {
            			if(gameMap.selY > 1) {gameMap.selY--; gameMap.showSel = true; } //up                          
            			page =6;
            		}            		
            		else if (page == 10) {
            			if(strtScr.selRectPos > 0) strtScr.selRectPos--;
            			else strtScr.selRectPos = 7;
            		}            		
            		else if (page == 15) {
            			if(strtScr.selRectPos > 0) strtScr.selRectPos--;
            			else strtScr.selRectPos = 2;
            		}            		 
            	}
            	else if (keyCode == downKey || keyCode == KEY_NUM8) {           		         		
            		if (page == 2) {                                   
            			if(strtScr.selRectPos < 6) strtScr.selRectPos++;
            			else strtScr.selRectPos = 0;                   
            		}
            		else if (page == 5) {
            			if(strtScr.selRectPos < 2) strtScr.selRectPos++;
            			else strtScr.selRectPos = 0;
            		}   
            		if (page == 7) {
            			if(gameMap.selY < gameMap.lastY) {gameMap.selY++; gameMap.showSel = true; }                  
            			page =6;
            		} 
            		else if (page == 10) {
            			if(strtScr.selRectPos < 7) strtScr.selRectPos++;
            			else strtScr.selRectPos = 0;
            		} 
            		else if (page == 15) {
            			if(strtScr.selRectPos < 2) strtScr.selRectPos++;
            			else strtScr.selRectPos = 0;
            		}            		
            	}
            	else if (keyCode == rightKey || keyCode == KEY_NUM6) {
            		if(page == 7){
            		 if(gameMap.selX < gameMap.lastX){gameMap.selX++;gameMap.showSel = true; }                       
            		 page =6;
            		}
            	}
            	else if (keyCode == leftKey || keyCode == KEY_NUM4) {
            		if(page == 7){
              		  if(gameMap.selX > 1){ gameMap.selX--; gameMap.showSel = true; }                         
               		   page =6;
              		}
            	}
            	if (keyCode == fireKey || keyCode == KEY_NUM5) { 
            		if (page == 1) {                               
            			strtScr.selRectPos = 0;
            			page = 2;                                  
            		}
            		else if (page == 2) {                               
            			// Main menu rows: 0 level choice, 1 help, 2 controls, 3 high scores, 4
            			// sound options, 5 credits, 6 exit. Clearing menupaused here makes
            			// submenus return to the main menu.
            			if(strtScr.selRectPos == 0) {
            				strtScr.selRectPos = 0;
            				menupaused=false;
            				page = 5;
            				
            			}
            			else if(strtScr.selRectPos == 1) {
            				page = 3;
            			}
            			else if(strtScr.selRectPos == 2) {
            				page = 9;
            			}
            			else if(strtScr.selRectPos == 3) {
            				page = 4;
            				if(sndEnable)snd.playHallSound();
            			}
            			else if(strtScr.selRectPos == 4) {
            				// Preselect row 0, the sound option, whatever the current sound setting.
            				strtScr.selRectPos = 0;
                			page = 15;
            				
            			}
            			else if(strtScr.selRectPos == 5) {  
                			strtScr.cdPage = 0;
                			page = 14;
            				
            			}
            			else if(strtScr.selRectPos == 6) {
            				 
            				midlet.exitMIDlet();
                
            			}
            			
            		}
            		else if (page == 3) {
                		// Help has pages 0 and 1. Fire on page 1 returns to the menu that opened
                		// it, with the cursor back on the Help row: 1 in the main menu, 2 in the
                		// pause menu.
                		if(strtScr.helpPage <1){ strtScr.helpPage++; page = 3; }
                		else {                			
                			if(!menupaused){strtScr.selRectPos = 1;page = 2;}
                			else{ strtScr.selRectPos = 2;page = 10; }
                		}
            			
            			
            		}
            		else if (page == 4) {
            		      // Clears the data manager's name fields before leaving the high score
            		      // page.
            		      gdm.nameStr="";
            		      gdm.nameval="";
            		      if(!menupaused){page = 2;}
            		      else {page = 10;}
            		}
            		else if (page == 5) {
            			// Rows 0 to 2 start levels 1 to 3; level must match what level_init was
            			// given because it indexes the score table later.
            			if(strtScr.selRectPos == 0) {
            				 gameMap.level_init(1);
            				 level=1;
            			} 
            			else if(strtScr.selRectPos == 1) {
            				 gameMap.level_init(2);
            				 level=2;
            			} 
            			else if(strtScr.selRectPos == 2) {
            				 gameMap.level_init(3);
            				 level=3;
            			} 
            			
            			page = 6;
            			
            		}
            		else if (page == 7) {  //click on numeric pad                   
                        // cellState: 0 covered, 1 opened, 3 flagged. Only covered
                        // cells open, so a flagged cell must be unflagged first.
                        if(gameMap.cellState[gameMap.selX][gameMap.selY] == 0){ 
                        	// A cell with board value 0 has openZeroSquare run from it before the
                        	// cell itself is marked opened.
                        	if(gameMap.board[gameMap.selX][gameMap.selY] == 0){
                        	  gameMap.openZeroSquare(gameMap.selX, gameMap.selY);
                        	}
                        	gameMap.cellState[gameMap.selX][gameMap.selY] = 1; 
                        	gameMap.showSel = false; 
                        	if(sndEnable){
                        	 // Board value 9 plays the game-over tone; the loss itself is detected
                        	 // in paint through gameMap.gameover.
                        	 if( gameMap.board[gameMap.selX][gameMap.selY] == 9){
                                snd.playGameOver();
                        	 }
                             else {
                                snd.playBeeSound();      
                               }
                        	}
                            // Counts opened cells on the canvas; the win test in paint reads
                            // gameMap.turns, not this field.
                            turns++;
                        }                        
            			// Any fire press, even on an opened or flagged cell, sets page 6 so the
            			// board is redrawn.
            			page = 6;
            		}
            		else if (page == 8) {
            			strtScr.selRectPos = 0;
            			page = 2;
            			repaint();
            		}
            		
            		else if (page == 9) {
            			if(!menupaused){page = 2;}
            		      else {page = 10;}
            			
            		}
            		else if (page == 10) {
            			               			
            			// Pause menu rows: 0 resume, 1 new game, 2 help, 3 controls, 4 high
            			// scores, 5 sound options, 6 credits, 7 exit. Rows 2 to 6 set menupaused
            			// so those pages come back here.
            			if(strtScr.selRectPos == 0) {
            				strtScr.selRectPos = 0;
            				menupaused=false;
            				page = 6;
            				
            			}
            			else if(strtScr.selRectPos == 1) {
            				// Repeats the resets that painting page 2 does, because a restart from
            				// the pause menu goes straight to level choice without passing page 2.
            				tK = new timeKeeper(0,0,0);
                        	turns = 0;        	
                        	strtScr.helpPage = 0;
                        	gameMap.reset();
                        	gameMap.animCtr = 0;
                        	gameMap.mineCtr = 0;
                        	showWinpart = false;
            				strtScr.selRectPos = 0;
            				menupaused=false;
            				page = 5;
            				
            			}
            			else if(strtScr.selRectPos == 2) {
            				menupaused=true;
            				page = 3;
            			}
            			else if(strtScr.selRectPos == 3) {
            				menupaused=true;
            				page = 9;
            			}
            			else if(strtScr.selRectPos == 4) {
            				menupaused=true;
            				page = 4;
            				if(sndEnable)snd.playHallSound();
            			}
            			else if(strtScr.selRectPos == 5) {   
            			    menupaused=true;
            				strtScr.selRectPos = 0;
                			page = 15;
            				
            			}
            			else if(strtScr.selRectPos == 6) {
            				
                			menupaused=true;
                			strtScr.cdPage = 0;
                			page = 14;
            				
            			}
            			else if(strtScr.selRectPos == 7) {
            				 
            				midlet.exitMIDlet();
                
            			}
            		}
            		else if (page == 11) {
            			strtScr.selRectPos = 0;
            			gameMap.reset();
            			// A new best time leads to page 12 with the high score tone; otherwise
            			// back to the main menu.
            			if(hiscore){
            				if(sndEnable){snd.playHiscoreSound();}
            				page = 12;
            			}
            			else page =2;
            			
               		}
            		else if (page == 14) {            			
                			// Credits have pages 0 and 1, then return to the menu that opened them
                			// with the cursor on its Credits row.
                			if(strtScr.cdPage == 0){
                				strtScr.cdPage = 1;
                			}
                			else{
                			if(!menupaused){page = 2;
                			               strtScr.selRectPos = 5;
                			               }
                			else{ page = 10;
                			      strtScr.selRectPos = 6;}         			
                			}
            		}
            		else if (page == 15) {

            			
                			  // Row 0 toggles sound, stops playing tones when turning it off, and
                			  // stores it as setting 0 with 1 for on. Row 1 resets the high
                			  // scores. Row 2 goes back with the cursor on the Sound row.
                			  if(strtScr.selRectPos == 0){
                				  sndEnable=!sndEnable;
                				  if(!sndEnable)snd.stopAllSounds();
                				  gdm.saveSettings(0, sndEnable ? 1 : 0);
                    			}
                			  else if(strtScr.selRectPos == 1){
                				  gdm.resetHiScores();
                    			}  
                			  else if(strtScr.selRectPos == 2){    
                				  if(!menupaused){ strtScr.selRectPos = 4;
                				                   page =2;}
                				  else{
                				        strtScr.selRectPos = 5;
                			            page =10;   }       			
                			
                			}
            		}
            		else if (page == 1) {
            			strtScr.selRectPos = 0;
            			gameMap.reset();
            			page = 2;
            		}                     	
            	}
            	
            	
            	
            	else if (keyCode == KEY_STAR ) {   
            		// Star flags a covered cell (state 3) or unflags a flagged one, keeping
            		// flagCtr in step; an opened cell is left alone and page stays 7.
            		if (page == 7){
            			if(gameMap.cellState[gameMap.selX][gameMap.selY] == 0)
                        {
                        	gameMap.cellState[gameMap.selX][gameMap.selY] = 3;  
                        	if(sndEnable)snd.playFlagSound();            			
                            gameMap.flagCtr++;
                        	page = 6;
                        }
                        else if(gameMap.cellState[gameMap.selX][gameMap.selY] == 3)
                        {
                        	gameMap.cellState[gameMap.selX][gameMap.selY] = 0;                                                 			
                           gameMap.flagCtr--;
                        	page = 6;
            		  }
            		}
            		
            	}
                else if (keyCode == -6 || keyCode == -7) { 
                	// Either of these key codes pauses a running game; other pages ignore them.
                	if (page == 7){
                        	page = 10;
            		}
                }
            	
            // On the main menu only keys 1, 3, 4, 6 and 7 add to cheatCode, and only 7 compares
            // it. A wrong digit stays in the string, so the match fails until cheatCode is cleared
            // by painting page 1, 8 or 11.
            if (page == 2)
			{	
				switch(keyCode)
				{
					case KEY_NUM1:
						cheatCode = cheatCode+"1";
						break;
					case KEY_NUM3:
						cheatCode = cheatCode+"3";
						break;
					case KEY_NUM4:
						cheatCode = cheatCode+"4";
						break;
					case KEY_NUM6:
						cheatCode = cheatCode+"6";
						break;				
					case KEY_NUM7:
						cheatCode = cheatCode+"7";
						if(cheatCode.equals("1133446677")){ 
                              gameMap.cheatCode=true;
						}						
						break;
				}
			}
            		
            	}
            	// Every press that passes the keyHeld check ends in a repaint, which also runs the
            	// page 6 to 7 step.
            	repaint();
    	}
    	
    }
    
    /**
     * Clearing the hold flag lets the next press be handled.
     */
    protected void keyReleased(int keyCode) { 
    	if(keyHeld == 1) {
    		keyHeld = 0;
    	}
    }           
    
}
