/*
 * Keeps the minefield for one round of a minesweeper game and draws it with MIDP Graphics. reset()
 * clears the two 12x12 grids, and level_init then sizes the field and places bombs: board holds
 * what each cell contains and cellState what the player sees. During play cells are opened by
 * writing cellState or through openZeroSquare, and showMap redraws the field each frame, counting
 * open cells in turns and raising gameover when the selected cell is an open bomb. showGameWin and
 * showGameOver redraw the field with tiles flying outward frame by frame, driven by the shared
 * animCtr and mineCtr counters. showTime fills the black boxes of the top info bar.
 */
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameMap {

    private int WIDTH = 176;              //Screen width          
    private int HEIGHT = 208;             //Screen height
    /**
     * Each cell holds 9 for a bomb, or else its count of neighbouring bombs, 0 to 8. The field
     * uses indices 1..lastX and 1..lastY, and index 0 stays empty.
     */
    public int board[][] = new int[12][12];    //Map object
    /**
     * 0 is closed and drawn as a plain tile, 1 is open, 2 is not drawn at all, and 3 is flagged.
     */
    public int cellState[][] = new int[12][12];      //Map object for checking the status of the cell
    int xRec, yRec;                       //Unused

    public int selX = 1;                  //Selector X position
    public int selY = 1;                  //Selector Y position
    /**
     * These are the highest column and row in play, set by level_init.
     */
    int lastX, lastY;
    int bombX, bombY;
    Random rnd;
    int bombctr = 0;                      //Number of bombs
    Image sq0, s0, s1, s2, s3, s4, s5, s6, s7, s8, mine, game, mine3, mine4, flag, beeleft,beefly1,beefly2;         //Images
    boolean cheatCode = false;                    //A cheat code to show the locations of bombs
    /**
     * Scratch screen position shared by the draw methods for the cell being drawn.
     */
    int imgX, imgY;

    int mineCtr;                          //Frame counter for mine animations
    /**
     * The number of safe cells, lastX*lastY - bombctr.
     */
    int totalSquares;
    int squareCtr;
    boolean showSel = true;
    int turns = 0;
    /**
     * Flags placed; showTime subtracts it from bombctr.
     */
    int flagCtr;
    boolean gameover;
    int gameOverctr;
    /**
     * The step of the scatter animation; tile offsets grow in proportion to it.
     */
    int animCtr;
    int beex,beey;

    /**
     * Starts a new round with empty grids, so every cell is closed and there are no bombs, and
     * puts the selector at (1,1). Level sizes, bombctr, turns and cheatCode keep their values, and
     * level_init places the next bombs.
     */
    public void reset() {
        board = new int[12][12];
        cellState = new int[12][12];
        gameover = false;
        selX = 1;
        selY = 1;
        animCtr = 0;
        mineCtr = 0;
        flagCtr=0;
    }

    /**
     * Opens all 144 cells, row and column 0 included.
     */
    public void openAllCells() {

        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 12; y++) {
                cellState[x][y] = 1;
            }
        }
    }

    /**
     * Flagged bombs are opened too, and safe cells keep their state.
     */
    public void openAllMines() {
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 12; y++) {
                if (board[x][y] == 9) {
                    cellState[x][y] = 1;
                }
            }
        }
    }

    /**
     * Loads every image once. A failed load ends the try at that image, so it and the ones after
     * it stay null while the earlier ones are kept.
     */
    public GameMap() {

        board = new int[12][12];
        cellState = new int[12][12];

        try {
            game = Image.createImage("/game.png");   //Game graphics
            sq0 = Image.createImage("/hextest.png");      //Block graphics
            s0 = Image.createImage("/blank.png");    //Graphics indicating 0 bombs neighboring the current block
            s1 = Image.createImage("/1.png");        //Graphics indicating 1 bombs neighboring the current block
            s2 = Image.createImage("/2.png");        //Graphics indicating 2 bombs neighboring the current block
            s3 = Image.createImage("/3.png");        //Graphics indicating 3 bombs neighboring the current block
            s4 = Image.createImage("/4.png");        //Graphics indicating 4 bombs neighboring the current block
            s5 = Image.createImage("/5.png");        //Graphics indicating 5 bombs neighboring the current block
            s6 = Image.createImage("/6.png");        //Graphics indicating 6 bombs neighboring the current block
            s7 = Image.createImage("/7.png");        //Graphics indicating 7 bombs neighboring the current block
            s8 = Image.createImage("/8.png");        //Graphics indicating 8 bombs neighboring the current block
            mine3 = Image.createImage("/mine12.png"); //Bomb animation frame 3
            mine4 = Image.createImage("/mine11.png"); //Bomb animation frame 4
            flag = Image.createImage("/flag.png");    //Flag
            beeleft=Image.createImage("/beeleft.png");//Bee to indicate number of left bombs
            beefly1 = Image.createImage("/beefly1.png");
            beefly2 = Image.createImage("/beefly2.png");

        } catch (Exception err) {
            System.out.println("Hello");

        }
    }

    /**
     * Each level sets the field size, the bomb count and totalSquares, the number of safe cells:
     * level 1 is 7x7 = 49 - 10 = 39, level 2 is 64 - 20 = 44, and level 3 is 10x9 = 90 - 30 = 60.
     * Any other level leaves these fields as they were. The board is not cleared here, so reset()
     * comes first for a new round. It always returns true.
     */
    public boolean level_init(int level) {
        turns = 0;

        //Set map and bomb size according to Level
        if (level == 1) {
            lastX = 7;
            lastY = 7;
            bombctr = 10;    //Number of bombs = 10
            totalSquares = 39;

        }
        if (level == 2) {
            lastX = 8;
            lastY = 8;
            bombctr = 20;     //Number of bombs = 20 
            totalSquares = 44;

        }
        if (level == 3) {
            lastX = 10;
            lastY = 9;
            bombctr = 30;      //Number of bombs = 30
            totalSquares = 60;
        }

        //Set location of bombs
        for (int n = 1; n <= bombctr; n++) {
            rnd = new Random();
            // The unsigned shift clears the sign bit, so the remainder is 0..lastX-1 and the
            // result is 1..lastX. Example: lastX 7 and a shifted value of 20 give 20 % 7 + 1 = 7.
            bombX = (rnd.nextInt() >>> 1) % lastX + 1;
            bombY = (rnd.nextInt() >>> 1) % lastY + 1;
            // An occupied cell repeats this pass through n--, so exactly bombctr distinct cells
            // become bombs.
            if ((bombX == 0) || (bombY == 0) || (board[bombX][bombY] == 9)) {
                n--;
            } else {
                board[bombX][bombY] = 9;
            }
        }
        //Set number of neighboring bombs
        for (int i = 1; i <= lastX; i++) {
            for (int j = 1; j <= lastY; j++) {
                if (board[i][j] != 9) {
                    board[i][j] = cntBombs(i, j);
                }
            }
        }

        return true;
    }

    //Count number of bombs neighboring the current block
    public int cntBombs(int x, int y) {
        // Checks the eight neighbours and skips any outside 1..lastX and 1..lastY, so row and
        // column 0 and cells past the edge are never read. Example: (1,1) tests only (2,1), (1,2)
        // and (2,2), so a corner yields 0 to 3.
        int ctr = 0;

        if (x != lastX) {
            if (board[x + 1][y] == 9) {
                ctr++;
            }       //Right
        }
        if (x != 1) {
            if (board[x - 1][y] == 9) {
                ctr++;
            }       //Left        
        }
        if (y != 1) {
            if (board[x][y - 1] == 9) {
                ctr++;
            }       //Up        
        }
        if (y != lastY) {
            if (board[x][y + 1] == 9) {
                ctr++;
            }       //Down  
        }

        //Diagonally
        if (x - 1 >= 1 && y - 1 >= 1) {
            if (board[x - 1][y - 1] == 9) {
                ctr++;
            }   //Top Left
        }
        if ((x + 1) <= lastX && y - 1 >= 1) {
            if (board[x + 1][y - 1] == 9) {
                ctr++;
            }   //Top Right
        }
        if ((x - 1) >= 1 && y + 1 <= lastY) {
            if (board[x - 1][y + 1] == 9) {
                ctr++;
            }   //Bottom Left
        }
        if ((x + 1) <= lastX && y + 1 <= lastY) {
            if (board[x + 1][y + 1] == 9) {
                ctr++;
            }   //Bottom Right
        }

        return ctr;

    }

    //Display the Game Win screen
    public void showGameWin(Graphics g, int level,MineSweeperCanvas can) {
        // animCtr rises by 1 here and by 5 after each animated frame, 6 per call. From 0 the tiles
        // are drawn at 1, 7, ... 97, which is 17 frames, and the next call at 103 ends the
        // animation.
        animCtr++;
      mineCtr++;
        g.setColor(16, 54, 40);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        // Tiles the game image on a 50-px grid, 5 columns by 4 rows, from x=-50 and y=42, just
        // under the info bar.
        for(int x=0;x<5;x++){
            for(int y=0;y<4;y++){
               g.drawImage(game, 50*(x-1), 42+(y*50), Graphics.LEFT | Graphics.TOP);
            }
           
        }
        // Until animCtr reaches 100 the field is drawn. After that only the background and info
        // bar are painted.
        if (animCtr < 100) {  //Show animation

            for (int x = 1; x <= lastX; x++) {
                // Rows run to lastY+1, one past the last row level_init fills. lastY is at most 9,
                // so y stays inside the arrays.
                for (int y = 1; y <= lastY+1; y++) {

                    if (y % 2 == 0) {
                        // Centres the lastX columns in WIDTH, then steps one tile width per
                        // column. Both branches give the same value, so even and odd rows line up.
                        imgX = ((WIDTH - (lastX * sq0.getWidth())) / 2) + ((x - 1) * sq0.getWidth());
                    } else {
                        imgX = ((WIDTH - (lastX * sq0.getWidth())) / 2) + ((x - 1) * sq0.getWidth());
                    }

                    // Safe tiles fly apart from a centre between columns 3 and 4 and rows 3 and 4.
                    // Columns 1-3 move left by (4-x)*animCtr and the rest move right by
                    // (x-3)*animCtr, and rows move up or down the same way. Example: tile (1,5) at
                    // animCtr 13 shifts 39 px left and 26 px down.
                    if (board[x][y] != 9) {
                        if (x < 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr));
                            imgX = imgX - ((4 - x) * (animCtr));
                        } else if (x >= 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr));
                            imgX = imgX + ((x - 3) * (animCtr));
                        } else if (x < 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr));
                            imgX = imgX - ((4 - x) * (animCtr));

                        } else if (x >= 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr));
                            imgX = imgX + ((x - 3) * (animCtr));
                        }
                    } else {
                        // Bombs stay at their grid position while the other tiles scatter.
                        imgY = (y - 1) * sq0.getHeight() + 60;
                    }
                    // Only opened numbers and flags are drawn, and closed safe cells are left out.
                    // Bomb cells get a bee drawn on top of anything else.
                    if (cellState[x][y] == 1) {
                        if (board[x][y] != 9) {
                            switch (board[x][y]) {
                                case 0:
                                    g.drawImage(s0, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 1:
                                    g.drawImage(s1, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 2:
                                    g.drawImage(s2, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 3:
                                    g.drawImage(s3, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 4:
                                    g.drawImage(s4, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 5:
                                    g.drawImage(s5, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 6:
                                    g.drawImage(s6, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 7:
                                    g.drawImage(s7, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 8:
                                    g.drawImage(s8, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                            }
                        }
                    } else if (cellState[x][y] == 3) {
                        g.drawImage(flag, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    }

                    if (board[x][y] == 9) {
                         // beefly1 shows when mineCtr is a multiple of 3 and beefly2 otherwise.
                         // mineCtr wraps to 0 once it reaches 9.
                         if (mineCtr % 3 == 0) {
                        g.drawImage(beefly1, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(beefly2, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    }
                        if (mineCtr >= 9) {
                            mineCtr=0;
                        }
                    }
                }
            }

            animCtr += 5;
        } else {
            animCtr = 0;
            // Tells the canvas the scatter is over. animCtr is zeroed, so a further call starts
            // the animation again.
            can.showWinpart=true;
        }
        
         //Draw info bar
        g.setColor(16,54,40);
        // Painted last, so tiles flying upward don't show over the info bar area.
        g.fillRect(0,0,WIDTH,42);
        
    }

    //Display Game Over Screen
    public void showGameOver(Graphics g, int level) {
        // Here animCtr grows only by 5 per frame, and showMap zeroes it when a bomb opens.
        mineCtr++;
        
        g.setColor(16, 54, 40);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for(int x=0;x<5;x++){
            for(int y=0;y<4;y++){
                g.drawImage(game, (x-1)*50, 42+(y*50), Graphics.LEFT | Graphics.TOP);
            }
            
        }
        // Higher levels lengthen the explosion. Level 2 runs until animCtr reaches 200, which
        // is 40 frames.
        if (animCtr < 180 + (level * 10)) {
            for(int x=1;x<=lastX;x++){
                for(int y=1;y<=(lastY+1);y++){

                    if (y % 2 == 0) {
                        imgX = ((WIDTH - (lastX * sq0.getWidth())) / 2) + ((x - 1) * sq0.getWidth());
                    } else {
                        imgX = ((WIDTH - (lastX * sq0.getWidth())) / 2) + ((x - 1) * sq0.getWidth());
                    }

                    if (board[x][y] != 9) {
                        if (x < 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr));
                            imgX = imgX - ((4 - x) * (animCtr));
                        } else if (x >= 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr));
                            imgX = imgX + ((x - 3) * (animCtr));
                        } else if (x < 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr));
                            imgX = imgX - ((4 - x) * (animCtr));

                        } else if (x >= 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr));
                            imgX = imgX + ((x - 3) * (animCtr));
                        }
                    } else {
                        imgY = (y - 1) * sq0.getHeight() + 60;
                    }
                    // Past animCtr 30, bombs drift outward too, at half the speed of the other
                    // tiles. Example: a bomb at (2,2) at animCtr 40 moves (2*40)/2 = 40 px left
                    // and 40 px up.
                    if (board[x][y] == 9 && animCtr > 30) {
                        if (x < 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr)) / 2;
                            imgX = imgX - ((4 - x) * (animCtr)) / 2;
                        } else if (x >= 4 && y < 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 - ((4 - y) * (animCtr)) / 2;
                            imgX = imgX + ((x - 3) * (animCtr)) / 2;
                        } else if (x < 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr)) / 2;
                            imgX = imgX - ((4 - x) * (animCtr)) / 2;

                        } else if (x >= 4 && y >= 4) {
                            imgY = (y - 1) * sq0.getHeight() + 60 + ((y - 3) * (animCtr)) / 2;
                            imgX = imgX + ((x - 3) * (animCtr)) / 2;
                        }
                    }
                    // Unlike the win screen, closed cells draw here as plain tiles, so unopened
                    // tiles fly apart as well.
                    if (cellState[x][y] == 1) {
                        if (board[x][y] != 9) {
                            switch (board[x][y]) {
                                case 0:
                                    g.drawImage(s0, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 1:
                                    g.drawImage(s1, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 2:
                                    g.drawImage(s2, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 3:
                                    g.drawImage(s3, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 4:
                                    g.drawImage(s4, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 5:
                                    g.drawImage(s5, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 6:
                                    g.drawImage(s6, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 7:
                                    g.drawImage(s7, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 8:
                                    g.drawImage(s8, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                            }
                        }
                    } else if (cellState[x][y] == 3) {
                        g.drawImage(flag, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sq0, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    }

                    if (board[x][y] == 9) {
                         if (mineCtr % 3 == 0) {
                        g.drawImage(beefly1, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(beefly2, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                    }
                         if (mineCtr >= 9) {
                            mineCtr=0;
                        }
                    }
                }
            }

            animCtr += 5;
        } else {

            // The else branch leaves animCtr as it is, so every later call lands here and draws
            // the game over text.
            g.setColor(213, 163, 60);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            g.drawString("Game over", 45, 100, Graphics.LEFT | Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Press joystick to try again", 15, 130, Graphics.LEFT | Graphics.TOP);
        }
        
     //Draw info bar
        g.setColor(16,54,40);
        g.fillRect(0,0,WIDTH,42);
    
    
    }
    
    //Upper Info bar with time and number of left bombs
      public void showTime(Graphics g, String min, String sec, String msec) {
               // Draws two black boxes in the 42-px top bar: the left one holds the bee and the
               // remaining-bomb count, and the right one holds the time, with the given parts
               // joined by colons.
               g.setColor(0, 0, 0); 
               g.fillRect(5,5,63,31);
               g.fillRect(76,5,90,31);
               g.setColor(213, 163, 60);
               g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
               g.drawString(min + ":" + sec + ":" + msec, 90, 17, Graphics.LEFT|Graphics.TOP);
               
               // Example: 10 bombs and 12 flags draw a count of 0.
               g.drawImage(beeleft, 10, 8, Graphics.LEFT|Graphics.TOP);
               
               //Number of left bombs is never shown as negative
               if(bombctr-flagCtr>0)
                    g.drawString(""+(bombctr-flagCtr), 45, 17, Graphics.LEFT|Graphics.TOP);
               else
                    g.drawString(""+0, 45, 17, Graphics.LEFT|Graphics.TOP);
           
    }

    //Auto open neighboring squares when a square with no neighboring bombs is clicked
    public void openZeroSquare(int i, int j) {
       
       // Opens only the eight cells around (i,j) that lie inside the field and aren't bombs. A
       // flagged safe neighbour is opened too. Neighbours that also count zero aren't expanded
       // from here.
       int ctr=0;
        
        if(i!=lastX)
        {
            if(board[i+1][j]!=9)
                cellState[i+1][j]=1;        //Right
        }
        if(i!=1)
        {
            if(board[i-1][j]!=9)
                cellState[i-1][j]=1;        //Left        
        }
        if(j!=1)
        {
            if(board[i][j-1]!=9)
                cellState[i][j-1]=1;        //Top        
        }
        if(j!=lastY)
        {
            if(board[i][j+1]!=9)
                 cellState[i][j+1]=1;        //Bottom  
        }
        
        if(i-1>=1 && j-1>=1)
        {
        if(board[i-1][j-1]!=9)
           cellState[i-1][j-1]=1;        //Top Left
        }
        if(i+1<=lastX && j-1>=1)
        {
        if(board[i+1][j-1]!=9)
           cellState[i+1][j-1]=1;        //Top Right
        }
        if(i-1>=1 && j+1<=lastY)
        {
        if(board[i-1][j+1]!=9)
           cellState[i-1][j+1]=1;        //Bottom Left
        }
        if(i+1<=lastX && j+1<=lastY)
        {
        if(board[i+1][j+1]!=9)
            cellState[i+1][j+1]=1;        //Bottom Right
        }
    }

    //Draw the map
    public void showMap(Graphics g) {
       mineCtr++;// frame counter for mines animation
        // turns is recounted from zero each frame, so it ends the frame equal to the number of
        // opened cells, opened bombs included. With no bomb opened, it equals totalSquares once
        // every safe cell is open; the caller checks gameover before it counts a round as won.
        turns = 0;
        g.setColor(16, 54, 40);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for(int x=0;x<5;x++){
            for(int y=0;y<4;y++){
                 g.drawImage(game, (x-1)*50, 42+(y*50), Graphics.LEFT | Graphics.TOP);
            }
           
        }

        //If the user triggers a bomb, show all bombs and gameover=true
        if (cellState[selX][selY] == 1 && board[selX][selY] == 9) {
            // openAllMines runs before the draw loop, so every bomb shows in this same frame.
            // animCtr is zeroed so the game-over animation starts from its first step.
            openAllMines();
            gameover = true;
            animCtr = 0;
        }


            for (int x = 1; x <= lastX; x++) {
                for (int y = 1; y <= lastY; y++) {

                    // Row y sits 60 px plus (y-1) tile heights from the top, below the 42-px bar.
                    imgY = (y - 1) * sq0.getHeight() + 60;

                        if (y % 2 == 0) {
                      imgX = ((WIDTH-(lastX*sq0.getWidth()))/2) + ( (x-1) * sq0.getWidth() );
                       }
                       else
                       {
                       imgX = ((WIDTH-(lastX*sq0.getWidth()))/2) + ( (x-1) * sq0.getWidth() );
                       }

                    // Every cell in state 1 is counted into turns, bombs included.
                    if (cellState[x][y] == 1) {
                        turns++;
                        if (board[x][y] == 9) {
                            // An open bomb draws a blank tile with a mine frame 2 px above it:
                            // mine4 when mineCtr is a multiple of 3, else mine3.
                            g.drawImage(s0, imgX, imgY, Graphics.LEFT | Graphics.TOP);

                            if (mineCtr % 3 == 0) {
                                g.drawImage(mine4, imgX, imgY - 2, Graphics.LEFT | Graphics.TOP);
                            } else {
                                g.drawImage(mine3, imgX, imgY - 2, Graphics.LEFT | Graphics.TOP);
                            }

                            if (mineCtr >= 9) {
                                mineCtr = 0;
                            }
                        } else {
                            switch (board[x][y]) {
                                case 0:
                                    g.drawImage(s0, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 1:
                                    g.drawImage(s1, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 2:
                                    g.drawImage(s2, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 3:
                                    g.drawImage(s3, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 4:
                                    g.drawImage(s4, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 5:
                                    g.drawImage(s5, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 6:
                                    g.drawImage(s6, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 7:
                                    g.drawImage(s7, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                                case 8:
                                    g.drawImage(s8, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                                    break;
                            }
                        }
                    } else if (cellState[x][y] == 2) {
                        // Skip these blocks
                    } else {
                        // Any state other than 1, 2 and 3 draws as a closed tile. With cheatCode
                        // on, closed unflagged bombs get an X.
                        if (cellState[x][y] == 3) {
                            g.drawImage(flag, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                        } else {
                            g.drawImage(sq0, imgX, imgY, Graphics.LEFT | Graphics.TOP);
                            if (board[x][y] == 9 && cheatCode) {
                                g.drawString("X", imgX + 2, imgY + 2, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                    }
                    
                    // The selector outline is drawn after the cell so it lies on top, 2 px smaller
                    // than a tile.
                    if (x == selX && y == (selY)) {
                        g.setColor(106-34,67-24,48-14);
                        g.drawRect(imgX, imgY, sq0.getWidth() - 2, sq0.getHeight() - 2);
                    }
                }
            }
            
       
      }

}
