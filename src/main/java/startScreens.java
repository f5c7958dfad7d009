/*
 * Draws the game's menu and info screens and the win animation onto a fixed 176 by 208 area, one
 * frame per call. The constructor loads the images and reads about.txt and help.txt into the two
 * static text arrays, which the about and help screens later print. Each show method paints the
 * background image, then its text, then highlights the entry at selRectPos by filling a rounded
 * rectangle and redrawing that label in the background colour on top. bCtr is shared by every
 * screen and advanced on each call, so its parity switches between two bee images and makes them
 * flap. selRectPos and helpPage are only read here, so the caller must set them before asking for
 * a frame.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class startScreens {
	/**
	 * Set to 176 and 208 in the constructor and not taken from the display; every hard-coded
	 * coordinate below assumes this size.
	 */
	private int WIDTH;
	private int HEIGHT;
	public int level;

	Image title;
	Image logo;
	Image bee1, bee2;
	Image playbg;
	int loadCtr = 0;
	Image bear1, bear2;
	Image beefly1, beefly2;
	/**
	 * Vertical position of the flying bee in wonGame; it starts at 50 and moves 5 pixels per
	 * frame.
	 */
	int by = 50;
	/**
	 * Top-left corner of the flapping bee on the title screen, set once in the constructor.
	 */
	int beeX, beeY;

	/**
	 * Frame counter shared by every screen, so each screen starts from whatever value the previous
	 * one left; wonGame also uses it as the horizontal slide offset.
	 */
	int bCtr;
	/**
	 * Index of the highlighted entry; each screen has its own range, and a value outside that
	 * range draws no highlight.
	 */
	int selRectPos;
	int cdPage;

	MineSweeperCanvas Mc;
	
	int helpPage;
	/**
	 * Static, so the text read by one instance is shared by all of them; unfilled slots stay null,
	 * and the screens stop drawing at the first null.
	 */
	static String[] abtTextarr = new String[16];
	static String[] helpTextarr = new String[18];

	/**
	 * Direction of the flying bee's bob in wonGame: true lowers by, false raises it.
	 */
	boolean moveup = false;

	public startScreens(MineSweeperCanvas MS) {
		Mc = MS;
		WIDTH = 176;
		HEIGHT = 208;
		level = 1;
		// One try covers every load, so the first image that fails skips the remaining images and
		// both text reads, and the error is only printed.
		try {
			title = Image.createImage("/title.png");
			bee1 = Image.createImage("/bee1.png");
			bee2 = Image.createImage("/bee2.png");
			playbg = Image.createImage("/back.png");
			logo = Image.createImage("/logo.png");
			bear1 = Image.createImage("/bear_skate.png");
			beefly1 = Image.createImage("/beefly1.png");
			beefly2 = Image.createImage("/beefly2.png");
			readCredits();
			readHelp();
		} catch (Exception e) {
			System.out.println("error in startScreens" + e);
		}

		// 176 / 2 - 23 = 65, which places the bee image roughly at the centre of the screen.
		beeX = WIDTH / 2 - 23;
		beeY = 60;
	}

	public void showStart(Graphics g) {
		// Counts title frames; the even and odd frames below differ, giving a two-frame animation.
		bCtr++;
		g.setColor(0x0, 0x0, 0x0);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		// The black fill first clears the whole 176 by 208 area before the background image is
		// drawn over it.
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(title, WIDTH / 2 - 43, 116, Graphics.TOP
				| Graphics.LEFT);
		// The prompt is drawn only on even frames together with bee1, so it blinks in step with
		// the bee.
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, beeX, beeY, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.setColor(200, 82, 38);
			g.drawString("Press joystick", WIDTH / 2 + 2, 180, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, beeX, beeY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void showLevels(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("Skill level", WIDTH / 2 - 23, 35, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Beginner", WIDTH / 4 + 1, 65, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Intermediate", WIDTH / 4 + 1, 85, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Expert", WIDTH / 4 + 1, 105, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Press joystick", WIDTH / 2 + 2, 140, Graphics.TOP
				| Graphics.LEFT);
		g.setColor(200, 82, 38);
		// Entries sit 20 pixels apart: for selRectPos n the box is at y = 60 + 20n and the label
		// at 65 + 20n, so pos 1 gives 80 and 85; the label must be redrawn after the fill or the
		// box would hide it.
		switch (selRectPos) {
		case 0:
			g.fillRoundRect(42, 60, 100, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("Beginner", WIDTH / 4 + 1, 65, Graphics.TOP
					| Graphics.LEFT);

			break;
		case 1:
			g.fillRoundRect(42, 80, 100, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("Intermediate", WIDTH / 4 + 1, 85, Graphics.TOP
					| Graphics.LEFT);

			break;
		case 2:
			g.fillRoundRect(42, 100, 100, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("Expert", WIDTH / 4 + 1, 105, Graphics.TOP
					| Graphics.LEFT);

			break;

		}
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public void showMenu(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("    New game", WIDTH / 4 + 1, 35, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Help", WIDTH / 4 + 1, 55, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Game controls", WIDTH / 4 + 1, 75, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Best times", WIDTH / 4 + 1, 95, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Settings", WIDTH / 4 + 1, 115, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    About", WIDTH / 4 + 1, 135, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Exit", WIDTH / 4 + 1, 155, Graphics.TOP
				| Graphics.LEFT);
		g.setColor(200, 82, 38);
		// Seven entries, 0 to 6, at box y = 30 + 20n; the box is 110 wide here so that "Game
		// controls" fits inside it.
		switch (selRectPos) {
		case 0:
			g.fillRoundRect(42, 30, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    New game", WIDTH / 4 + 1, 35, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 1:
			g.fillRoundRect(42, 50, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Help", WIDTH / 4 + 1, 55, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 2:
			g.fillRoundRect(42, 70, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Game controls", WIDTH / 4 + 1, 75, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 3:
			g.fillRoundRect(42, 90, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Best times", WIDTH / 4 + 1, 95, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 4:
			g.fillRoundRect(42, 110, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Settings", WIDTH / 4 + 1, 115, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 5:
			g.fillRoundRect(42, 130, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    About", WIDTH / 4 + 1, 135, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 6:
			g.fillRoundRect(42, 150, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Exit", WIDTH / 4 + 1, 155, Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public void showHelp(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(200, 82, 38);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.drawString("Help", WIDTH / 2 - 8, 10, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		int posX = 20 * 2;
		int posY = 25;
		int gap = 12;
		
		// each page shows up to nine lines and stops at the first missing one
		if (helpPage == 0) {
			// Lines are spaced by gap, so line i lands at y = 25 + 12i; the ninth line (i = 8)
			// lands at 121, above the prompt at 145.
			for (int i = 0; i < 9 && helpTextarr[i] != null; i++) {
				g.drawString("" + helpTextarr[i], posX, posY + gap * (i),
						Graphics.TOP | Graphics.LEFT);
			}
			g
			.drawString("   Press joystick", WIDTH / 2 - 8, 145,
					Graphics.TOP | Graphics.LEFT);
		} else if (helpPage == 1) {
			for (int i = 9; i < 18 && helpTextarr[i] != null; i++) {
				g.drawString("" + helpTextarr[i], posX, posY + gap * (i-9),
						Graphics.TOP | Graphics.LEFT);

			}
			g
			.drawString("   Press joystick", WIDTH / 2 - 8, 145,
					Graphics.TOP | Graphics.LEFT);
		}

		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public void showControls(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("Game controls", WIDTH / 4 + 21, 10, Graphics.TOP
				| Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.drawString("Use the joystick to select,", 20 * 2, 30, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("the chambers by moving it ", 20 * 2, 42, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("left, right, up and down. ", 20 * 2, 54, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Use the * key to mark a", 20 * 2, 72, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("chamber where you think", 20 * 2, 84, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("the Beez might be.", 20 * 2, 96, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Press the joystick to  ", 20 * 2, 115, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("uncover a chamber. ", 20 * 2, 127, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Press joystick", WIDTH / 2 - 8, 145, Graphics.TOP | Graphics.LEFT);
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public void showSoundsOption(Graphics g, MineSweeperCanvas MS) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("Settings", WIDTH / 4 + 26, 10, Graphics.TOP
				| Graphics.LEFT);
		// The label follows the static sndEnable flag, and the highlighted redraw below must make
		// the same choice so the two texts match.
		if (MineSweeperCanvas.sndEnable)
			g.drawString("    Sound on  ", WIDTH / 4 + 1, 45, Graphics.TOP
					| Graphics.LEFT);
		else
			g.drawString("    Sound off  ", WIDTH / 4 + 1, 45, Graphics.TOP
					| Graphics.LEFT);
		g.drawString("    Reset High scores", WIDTH / 4 + 1, 65, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Menu", WIDTH / 4 + 1, 85, Graphics.TOP
				| Graphics.LEFT);
		g.setColor(200, 82, 38);
		// Three entries, 0 to 2: sound toggle, high-score reset and menu, at box y = 40 + 20n.
		switch (selRectPos) {
		case 0:
			g.fillRoundRect(42, 40, 120, 18, 5, 5);
			g.setColor(237, 182, 137);
			if (MineSweeperCanvas.sndEnable)
				g.drawString("    Sound on ", WIDTH / 4 + 1, 45, Graphics.TOP
						| Graphics.LEFT);
			else
				g.drawString("    Sound off ", WIDTH / 4 + 1, 45, Graphics.TOP
						| Graphics.LEFT);
			break;
		case 1:
			g.fillRoundRect(42, 60, 120, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Reset High scores", WIDTH / 4 + 1, 65,
					Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			g.fillRoundRect(42, 80, 120, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Menu", WIDTH / 4 + 1, 85, Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}
		g.setColor(200, 82, 38);
		g
				.drawString("Press joystick", WIDTH / 2 + 2, 140, Graphics.TOP
						| Graphics.LEFT);

	}

	public void showHiScore(Graphics g, MineSweeperCanvas MS) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("Best times", WIDTH / 4 + 21, 10, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Beginner", WIDTH / 4 + 6, 25, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Intermediate", WIDTH / 4 + 6, 70, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("Expert", WIDTH / 4 + 6, 115, Graphics.TOP
				| Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));

		// Called before the names and scores are read, on every frame this screen is shown.
		MineSweeperCanvas.gdm.GetRecords();

		g.drawString("Name " + MineSweeperCanvas.rnames[0], WIDTH / 4 + 6, 40,
				Graphics.TOP | Graphics.LEFT);
		int score = MS.rscores[0];
		// Scores are in hundredths of a second: 6000 per minute and 100 per second. For example,
		// 12345 gives min 2, sec (12345 - 12000) / 100 = 3 and cs 45.
		int min = score / 6000;// level1
		int sec = (score - (min * 6000)) / 100;

		// What is left after minutes and seconds are removed; for 12345 that is 12345 - 12000 -
		// 300 = 45. Fields are not zero-padded, so the time is printed as 2:3:45.
		int cs1 = MS.rscores[0] - (min * 6000) - (sec * 100);
		g.drawString("Time " + min + ":" + sec + ":" + cs1, WIDTH / 4 + 6, 55,
				Graphics.TOP | Graphics.LEFT);

		// Index 1 is shown under the Intermediate heading and index 2 under Expert, matching the
		// order of the headings above.
		int score2 = MS.rscores[1];
		int min2 = score2 / 6000;// level2
		int sec2 = (score2 - (min2 * 6000)) / 100;
		
		int cs2 = MS.rscores[1] - (min2 * 6000) - (sec2 * 100);
		g
				.drawString("Name " + MineSweeperCanvas.rnames[1], WIDTH / 4 + 6, 85,
						Graphics.TOP | Graphics.LEFT);
		g.drawString("Time " + min2 + ":" + sec2 + ":" + cs2, WIDTH / 4 + 6, 100,
				Graphics.TOP | Graphics.LEFT);

		int score3 = MS.rscores[2];
		int min3 = score3 / 6000;// level3
		int sec3 = (score3 - (min3 * 6000)) / 100;
		
		int cs3 = MS.rscores[2] - (min3 * 6000) - (sec3 * 100);

		g
				.drawString("Name " + MineSweeperCanvas.rnames[2], WIDTH / 4 + 6, 130,
						Graphics.TOP | Graphics.LEFT);
		g.drawString("Time " + min3 + ":" + sec3 + ":" + cs3, WIDTH / 4 + 6, 145,
				Graphics.TOP | Graphics.LEFT);

		if (bCtr % 2 == 0) {
			// This bee sits at y 130, level with the Expert name, and not at the 155 the other
			// screens use.
			g
					.drawImage(bee1, WIDTH / 2 + 12, 130, Graphics.TOP
							| Graphics.LEFT);
		} else {
			g
					.drawImage(bee2, WIDTH / 2 + 12, 130, Graphics.TOP
							| Graphics.LEFT);
		}
		// Drawn at y 190, below the Expert time at 145.
		g
				.drawString("Press joystick", WIDTH / 2 + 2, 190, Graphics.TOP
						| Graphics.LEFT);
	}

	public void readCredits() {

		int k = 0;
		try {
			// The file is loaded as a resource relative to Mc's class, so it must be packaged at
			// the root of the application.
			InputStream is = Mc.getClass().getResourceAsStream("/about.txt");
			String line = "";
			byte[] oneByte = new byte[1];
			// lines in the resource are separated by '~'

			while (is.read(oneByte) != -1) {
				// Each byte is turned into a one-character String on its own using the default
				// encoding, and a '~' closes the current line and stores it at slot k.
				if (new String(oneByte).equals("~")) {
					abtTextarr[k] = line;
					line = "";
					k++;
				} else {
					line = line + new String(oneByte);
				}
			}
			// Text after the last '~' is never stored: "A~B~C" yields only "A" and "B". The file
			// must end each line with '~' and hold at most 16 lines to fit abtTextarr.
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same format as readCredits, but for /help.txt into helpTextarr, which holds at most 18
	 * lines: nine per help page.
	 */
	public void readHelp() {

		int k = 0;
		
		try {
			InputStream is = Mc.getClass().getResourceAsStream("/help.txt");
			String line = "";
			byte[] oneByte = new byte[1];
			// lines in the resource are separated by '~'

			while (is.read(oneByte) != -1) {
				if (new String(oneByte).equals("~")) {
					// Slot k advances once per '~', so help.txt must close each line with '~' and
					// contain no more than 18 of them.
					helpTextarr[k] = line;
					line = "";
					k++;
				} else {
					line = line + new String(oneByte);
				}
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void showCredits(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g
				.drawString("About", WIDTH / 2 - 13, 10, Graphics.TOP
						| Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		int posX = 20 * 2;
		int posY = 27;
		int gap = 12;

		// Up to 16 lines at y = 27 + 12i; stops at the first null slot left by readCredits.
		for (int i = 0; i < 16 && abtTextarr[i] != null; i++) {
			g.drawString("" + abtTextarr[i], posX, posY + gap * (i),
					Graphics.TOP | Graphics.LEFT);
		}
		g
				.drawString("Press joystick", WIDTH / 2 + 2, 140, Graphics.TOP
						| Graphics.LEFT);

		if (bCtr % 2 == 0) {
			g
					.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
							| Graphics.LEFT);
		} else {
			g
					.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
							| Graphics.LEFT);
		}
	}

	public void pauseGame(Graphics g) {
		bCtr++;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("    Continue", WIDTH / 4 + 1, 15, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    New game", WIDTH / 4 + 1, 35, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Help", WIDTH / 4 + 1, 55, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Game controls", WIDTH / 4 + 1, 75, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Best times", WIDTH / 4 + 1, 95, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Settings", WIDTH / 4 + 1, 115, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    About", WIDTH / 4 + 1, 135, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("    Exit", WIDTH / 4 + 1, 155, Graphics.TOP
				| Graphics.LEFT);
		g.setColor(200, 82, 38);
		// Same layout as showMenu with "Continue" added at the top, so each shared label's index
		// here is one higher: Exit is 7, not 6.
		switch (selRectPos) {
		case 0:
			g.fillRoundRect(42, 10, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Continue", WIDTH / 4 + 1, 15, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 1:
			g.fillRoundRect(42, 30, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    New game", WIDTH / 4 + 1, 35, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 2:
			g.fillRoundRect(42, 50, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Help", WIDTH / 4 + 1, 55, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 3:
			g.fillRoundRect(42, 70, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Game controls", WIDTH / 4 + 1, 75, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 4:
			g.fillRoundRect(42, 90, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Best times", WIDTH / 4 + 1, 95, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 5:
			g.fillRoundRect(42, 110, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Settings", WIDTH / 4 + 1, 115, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 6:
			g.fillRoundRect(42, 130, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    About", WIDTH / 4 + 1, 135, Graphics.TOP
					| Graphics.LEFT);
			break;
		case 7:
			g.fillRoundRect(42, 150, 110, 18, 5, 5);
			g.setColor(237, 182, 137);
			g.drawString("    Exit", WIDTH / 4 + 1, 155, Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		if (bCtr % 2 == 0) {
			g.drawImage(bee1, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(bee2, WIDTH / 2 + 2, 155, Graphics.TOP
					| Graphics.LEFT);
		}

	}

	/**
	 * Called once per frame of the win animation. bCtr steps by 10 so the bear and bee slide 10
	 * pixels left per frame. bCtr / 10 counts the frames, so the parity tests below use it and
	 * change from one frame to the next.
	 */
	public void wonGame(Graphics g, boolean best, String score) {
		bCtr += 10;
		g.setColor(237, 182, 137);
		g.drawImage(playbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.setColor(200, 82, 38);
		g.drawString("Great! You've got baba ", 20 * 2, 130, Graphics.TOP
				| Graphics.LEFT);
		g.drawString("his favourite snack.", 20 * 2, 145, Graphics.TOP
				| Graphics.LEFT);
		// The bear starts near the right edge and slides left by 10 pixels per frame; with bCtr
		// starting at 0, it is drawn at x = 166, 156 and so on, down to 176 - 280 = -104.
		g.drawImage(bear1, WIDTH - bCtr, 30, Graphics.TOP
				| Graphics.LEFT);

		// A best time is drawn on every other frame, so it blinks, while an ordinary time is
		// drawn every frame.
		if (best && bCtr / 10 % 2 == 0) {
			g.drawString("Best time " + score, 20 * 2, 25, Graphics.TOP
					| Graphics.LEFT);
		} else if (!best) {
			g.drawString("Your time " + score, 20 * 2, 25, Graphics.TOP
					| Graphics.LEFT);
		}

		if (bCtr / 10 % 2 == 0) {
			// The bee is drawn 90 pixels to the right of the bear and slides with it, switching
			// between two wing images on alternate frames.
			g.drawImage(beefly1, WIDTH - bCtr + 90, by, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(beefly2, WIDTH - bCtr + 90, by, Graphics.TOP
					| Graphics.LEFT);
		}

		// by moves 5 pixels each frame in the current direction.
		if (moveup)
			by -= 5;
		else
			by += 5;

		// When bCtr is a multiple of 10, moveup flips on every frame, so from 50 the bee moves
		// down to 55, then back to 50, and so on. This remainder test holds only if bCtr entered
		// this method as a multiple of 10, and it always is one after the reset below.
		if (bCtr % 10 == 0) {
			moveup = !moveup;
		}

		// Once the bear has moved 280 pixels, off the left edge, the counter returns to 0 so the
		// animation restarts from the right.
		if (bCtr >= 280)
			bCtr = 0;
	}

}
