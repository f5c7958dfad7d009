/*
 * Keeps the best time for each of three levels in its own record store and the sound setting in
 * another store, and drives the on-screen keyboard used to type the name for a new best time.
 * SetupKeyBoard must run before ShowKeyBoard and HandleKeyInput, which share the cursor fields;
 * choosing done on the keyboard calls saveRecords with the typed name. Each level's store holds
 * two records, a score (boolean then int) and a name (boolean then UTF string), and GetRecords
 * loads them into the canvas's name and score arrays. Every store method works through the one
 * static recordscore handle and closes it before returning on success.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameDataManager {
    
    MineSweeperCanvas owner;
    Image keyboardImg;
    int kbx;
    int kby;
    int kbw;
    int kbh; 
    /**
     * Pixel position of the cursor rectangle, recomputed from curposx and curposy at the end of
     * every HandleKeyInput call.
     */
    int curx;
    int cury;
    int curw;
    int curh;
    /**
     * Column (0 to 6) and row (0 to 3) of the keyboard cell under the cursor.
     */
    int curposx;
    int curposy;
    /**
     * Name typed so far; static so the static saveRecords can read it.
     */
    static String nameStr="";
    boolean moving=false;

    static RecordStore recordset;
    char[][] chars ;
    boolean movedown;
    static boolean newHighScore=false;
    static boolean insidegame1 = false;
    static boolean datatosave = false;

    static String[] RSname;

    /**
     * The single handle every store method opens into, so only one store is open at a time;
     * closeStore closes whatever it holds last.
     */
    static RecordStore recordscore = null;
    static String nameval = "";
    static int scoreval;

    static byte[] scoredata;
    static byte[] namedata;
    /**
     * Record IDs for the name and score; a new store's first addRecord returns 1 and its second 2,
     * which these defaults match.
     */
    static int nameid = 2;
    static int scoreid = 1;

    /**
     * Number of levels with a best time; sizes RSname and bounds the loops in GetRecords and
     * resetHiScores.
     */
    int MaxRecords=3;
    static int number=1;//default
    static int Score=0;

    static String SettingsDb="Settings";
    static String SettingsDb1="ste";
    static int newhighscore=0;

    GameDataManager(MineSweeperCanvas owner){
        this.owner = owner;

        RSname=new String[MaxRecords];
        RSname[0]="Bumblebeedataxx";
        RSname[1]="Bumblebeedata1xx";
        RSname[2]="Bumblebeedata2xx";
                
        // Prefixing with the MIDlet's class name ties both settings store names to that class.
        SettingsDb = owner.midlet.getClass().getName()+"settings";
        SettingsDb1 = owner.midlet.getClass().getName()+"VBRsettings";
	}

    /**
     * The on-screen keyboard for the name of a best time: seven columns and four rows, A to Z,
     * then a delete cell ('<') and a done cell ('>'). The cursor starts on the first cell.
     */
    public void SetupKeyBoard(Image img) {
        keyboardImg = img;
        chars = new char[4][7];
        // Fills row by row: i=10 goes to row 1, column 3 as 'K'; i=26 and i=27 land in row 3,
        // columns 5 and 6, as the delete and done cells.
        for (int i = 0; i < 28; i++) {
            chars[i / 7][i % 7] = i < 26 ? (char) ('A' + i) : (i == 26 ? '<' : '>');
        }
        kbw = keyboardImg.getWidth();
        kbh = keyboardImg.getHeight();
        // Centres the image on a 176-pixel-wide screen; for a 140-pixel-wide image kbx is 18 and
        // each cell width curw is 20.
        kbx = (176 - kbw) / 2;
        kby = 80;
        curw = kbw / 7;
        curh = kbh / 4;
        curposx = 0;
        curposy = 0;
        curx = kbx;
        cury = kby;
    }

    public void ShowKeyBoard(Graphics g) {
        g.drawImage(owner.strtScr.playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(200, 82, 38);
        g.drawString("Enter your name", 176 / 2 - 45, 10, Graphics.TOP | Graphics.LEFT);
        // The trailing underscore marks where the next letter will go.
        g.drawString(nameStr + "_", 176 / 4 + 1, 45, Graphics.TOP | Graphics.LEFT);
        g.drawImage(keyboardImg, kbx, kby, Graphics.TOP | Graphics.LEFT);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 7; x++) {
                // Delete and done cells are labelled Del and OK; every label is drawn 3 pixels
                // inside its cell.
                String label = chars[y][x] == '<' ? "Del" : chars[y][x] == '>' ? "OK" : "" + chars[y][x];
                g.drawString(label, kbx + x * curw + 3, kby + y * curh + 3, Graphics.TOP | Graphics.LEFT);
            }
        }
        // drawRect covers width plus one pixels, so curw - 1 outlines exactly one cell.
        g.drawRect(curx, cury, curw - 1, curh - 1);
    }

    /**
     * Every key on the keyboard page. The cursor stays inside the grid. Done saves the name with
     * the time for the level played and shows Best times; with no name typed it does nothing.
     */
    public void HandleKeyInput(int keyCode) {
        if (keyCode == owner.upKey || keyCode == Canvas.KEY_NUM2) {
            if (curposy > 0) curposy--;
        } else if (keyCode == owner.downKey || keyCode == Canvas.KEY_NUM8) {
            if (curposy < 3) curposy++;
        } else if (keyCode == owner.leftKey || keyCode == Canvas.KEY_NUM4) {
            if (curposx > 0) curposx--;
        } else if (keyCode == owner.rightKey || keyCode == Canvas.KEY_NUM6) {
            if (curposx < 6) curposx++;
        } else if (keyCode == owner.fireKey || keyCode == Canvas.KEY_NUM5) {
            char c = chars[curposy][curposx];
            if (c == '<') {
                // Delete on an empty name is ignored.
                if (nameStr.length() > 0) nameStr = nameStr.substring(0, nameStr.length() - 1);
            } else if (c == '>') {
                if (nameStr.length() > 0) {
                    saveRecords(owner.level);
                    owner.hiscore = false;
                    owner.page = 4;
                }
            } else {
                nameStr = nameStr + c;
            }
        }
        // Runs after every key, including keys that match no branch, so the drawn cursor always
        // follows the grid position.
        curx = kbx + curposx * curw;
        cury = kby + curposy * curh;
    }

    public void GetRecords(){
        try {
            try {
                for (int i=0; i<MaxRecords;i++) {
                    // Opening with create set makes an empty store for a level that has none,
                    // which saveRecords can later open without create.
                    recordscore = RecordStore.openRecordStore(RSname[i], true);
                    if (recordscore.getNumRecords() > 0) {
                        scoredata = recordscore.getRecord(scoreid);
                        DataInputStream iss = new DataInputStream(new ByteArrayInputStream(scoredata));
                        // Each record starts with a boolean flag that is read and dropped; only
                        // the int or string after it is used.
                        iss.readBoolean();
                        scoreval = iss.readInt();

                        namedata = recordscore.getRecord(nameid);
                        iss = new DataInputStream(new ByteArrayInputStream(namedata));
                        iss.readBoolean();
                        nameval = iss.readUTF();
                        recordscore.closeRecordStore();
                    }else{
                        // A level with no saved time shows as *** with 0.
                        nameval = "***";
                        scoreval = 0;
                        recordscore.closeRecordStore();
                    }
                    // Slot i of both arrays holds level i+1.
                    MineSweeperCanvas.rnames[i] = nameval;
                    owner.rscores[i] = scoreval;

                }
            } catch (RecordStoreException e) {
                // A store error closes the current store and leaves the loop, so later slots keep
                // their earlier values.
                closeStore();
            }
        } catch (IOException e) {
        }
    }

    /** Closes the store that a read or write failed on, so that it can still be deleted. */
    static void closeStore() {
        try {
            recordscore.closeRecordStore();
        } catch (RecordStoreException e) {
        }
    }


    /**
     * Saves the canvas's current Score with nameStr as the best time for level number, where 1 to
     * 3 pick RSname[0] to RSname[2]. The store is opened without create, so a missing store raises
     * RecordStoreNotFoundException, which is caught and nothing is saved; the stores GetRecords
     * creates are the ones this opens.
     */
    static void saveRecords(int number)  {
             datatosave = false;
                GameDataManager.number = number;
                newhighscore = MineSweeperCanvas.Score;
                GameDataManager.nameval = nameStr;         
                try {
                    if(GameDataManager.number==1)
	                recordscore = RecordStore.openRecordStore(RSname[0], false);
                    else if(GameDataManager.number==2)
	                recordscore = RecordStore.openRecordStore(RSname[1], false);
                    else if(GameDataManager.number==3)
	                recordscore = RecordStore.openRecordStore(RSname[2], false);
                    else if(GameDataManager.number>3 && GameDataManager.number<=10)
	                recordscore = RecordStore.openRecordStore(RSname[GameDataManager.number-1], false);

                    // Both records are serialised before the store is changed.
                    ByteArrayOutputStream baosn = new ByteArrayOutputStream();
                    DataOutputStream oosn = new DataOutputStream(baosn);
                    ByteArrayOutputStream baoss = new ByteArrayOutputStream();
                    DataOutputStream oos = new DataOutputStream(baoss);
                    try {
                        oosn.writeBoolean(true);
                        oosn.writeUTF(nameval);

                        namedata = baosn.toByteArray();

                        oos.writeBoolean(true);
                        oos.writeInt(newhighscore);

                        scoredata = baoss.toByteArray();
                        // In a store that has never held records the two adds return 1 and 2, the
                        // IDs GetRecords reads for score and name.
                        if (recordscore.getNumRecords()==0) {
                            scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
                            nameid = recordscore.addRecord(namedata, 0, namedata.length);
                        }else{
                            // replace the existing entry by recreating its store
                            recordscore.closeRecordStore();
                            // After the delete, the recreated store hands out IDs from 1 again, so
                            // the score and name stay at 1 and 2 and the store holds only those
                            // two records.
                            if(GameDataManager.number==1) {
		                RecordStore.deleteRecordStore(RSname[0]);
   	                        recordscore = RecordStore.openRecordStore(RSname[0], true);
                            }
                            else if(GameDataManager.number==2) {
		                RecordStore.deleteRecordStore(RSname[1]);
   	                        recordscore = RecordStore.openRecordStore(RSname[1], true);
                            }
                            else if(GameDataManager.number==3) {
		                RecordStore.deleteRecordStore(RSname[2]);
   	                        recordscore = RecordStore.openRecordStore(RSname[2], true);
                            }
                            else if(GameDataManager.number>3 && GameDataManager.number<=10) {
		                RecordStore.deleteRecordStore(RSname[GameDataManager.number-1]);
   	                        recordscore = RecordStore.openRecordStore(RSname[GameDataManager.number-1], true);
                            }
                            scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
                            nameid = recordscore.addRecord(namedata, 0, namedata.length);
                        }

                        // Reads both records back into scoreval and nameval, so those statics
                        // match what the store now contains.
                        scoredata = recordscore.getRecord(scoreid);
                        DataInputStream iss = new DataInputStream(new ByteArrayInputStream(scoredata));
                        iss.readBoolean();
                        scoreval = iss.readInt();

                        namedata = recordscore.getRecord(nameid);
                        iss = new DataInputStream(new ByteArrayInputStream(namedata));
                        iss.readBoolean();
                        nameval = iss.readUTF();
                        recordscore.closeRecordStore();
                    } catch (IOException err) {
                    }
                } catch (RecordStoreNotFoundException err) {
                } catch (RecordStoreException err) {
                    // Any other store error drops the save and closes the handle.
                    closeStore();
                }

    }

    /**
     * Deletes all three level stores, ignoring errors such as a store that does not exist;
     * GetRecords then recreates them empty, so every slot shows *** and 0.
     */
    public void resetHiScores() {
        for (int i=0;i<MaxRecords;i++){
            try {
                	RecordStore.deleteRecordStore(RSname[i]);
            } catch (Exception e) {
            }
         }
         GetRecords();

    }


    public void getSettings() { 
                try {
                    // Reads record scoreid, which a save into a new store sets to 1. A stored 0
                    // turns sound off and any other int turns it on; a store with no records
                    // defaults to on.
                    recordscore = RecordStore.openRecordStore(SettingsDb, true);
                    if (recordscore.getNumRecords() > 0) {
                        scoredata = recordscore.getRecord(scoreid);
                        DataInputStream iss = new DataInputStream(new ByteArrayInputStream(scoredata));
                        iss.readBoolean();
                        int onoff=iss.readInt();
                        if(onoff==0)
                            MineSweeperCanvas.sndEnable=false;
                        else
                            MineSweeperCanvas.sndEnable=true;
                    }else{
	                MineSweeperCanvas.sndEnable = true;//setting default snd as ON
		    }
		    recordscore.closeRecordStore();       

                    // second settings store: value is read but not applied
                    recordscore = RecordStore.openRecordStore(SettingsDb1, true);
                    if (recordscore.getNumRecords() > 0) {
                        scoredata = recordscore.getRecord(scoreid);
                        DataInputStream iss = new DataInputStream(new ByteArrayInputStream(scoredata));
                        iss.readBoolean();
                        iss.readInt();
                    }
		    recordscore.closeRecordStore();       
                } catch (RecordStoreException e) {
        System.out.println("ERROR"+e);
                } catch (IOException e) {
        System.out.println("ERROR1"+e);
                }
    }

    /**
     * Writes value into the sound store when db is 0 and into the second settings store for any
     * other db. The store is opened without create, so it must already exist, as getSettings makes
     * both; otherwise the not-found exception is swallowed and nothing is written.
     */
    public void saveSettings(int db, int value){
                try {
                    if(db==0)    
                        recordscore = RecordStore.openRecordStore(SettingsDb, false);
                    else
                        recordscore = RecordStore.openRecordStore(SettingsDb1, false);
                    ByteArrayOutputStream baoss = new ByteArrayOutputStream();
                    DataOutputStream oos = new DataOutputStream(baoss);
                    try {

                        oos.writeBoolean(true);
                        oos.writeInt(value);
                        scoredata = baoss.toByteArray();
                        // A store that already has a record is deleted and recreated, so it holds
                        // only the one record, back at ID 1.
                        if (recordscore.getNumRecords()==0) {
                            scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
                        }else{
		            recordscore.closeRecordStore();
		            RecordStore.deleteRecordStore(db==0 ? SettingsDb : SettingsDb1);
		            recordscore = RecordStore.openRecordStore(db==0 ? SettingsDb : SettingsDb1, true);
	                scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
                        }

                        // The read-back value lands in scoreval, the same static that GetRecords
                        // and saveRecords use for a level's score.
                        scoredata = recordscore.getRecord(scoreid);
                        DataInputStream iss = new DataInputStream(new ByteArrayInputStream(scoredata));
                        iss.readBoolean();
                        scoreval = iss.readInt();
                        recordscore.closeRecordStore();
                    } catch (IOException err) {
                    }
                } catch (RecordStoreNotFoundException err) {
                } catch (RecordStoreException err) {
                    closeStore();
                }
    }
}
