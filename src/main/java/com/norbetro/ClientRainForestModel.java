/*
 * Drives the client side of a five-reel, three-row slot game by drawing reels, win lines, bonus
 * stages and paytable screens, and by turning mouse and key input into a selected option code.
 * doSelectedAction turns that code into a RainForestPlayAction, sends it through the bottom panel,
 * sets flagResponseAwaited and starts a MonitorThread. doRainForest later reads the
 * RainForestResultAction into mostly static fields (icon grid, winning lines, scatter, carpet,
 * genie and monkey data) and resets the counters that paint uses. paint ends by calling
 * owner.repaint(), so each call is one animation frame, and frame counters such as
 * counterDisplayIcons and counterDisplayWinLine act as the clock. A COLLECT sets payoutState to
 * 1.0, and paint then moves the win into the shown balance in steps until winamt2 reaches zero.
 * Every screen coordinate is on a 1000 by 581 design grid scaled by the screen size.
 */
package com.norbetro;

import com.agneya.util.OpenBrowser;
import com.golconda.game.PlayerStatus;
import com.golconda.game.util.Card;
import com.norbetro.actions.Action;
import com.norbetro.actions.BetRequestAction;
import com.norbetro.actions.ChatAction;
import com.norbetro.actions.LastMoveAction;
import com.norbetro.actions.RainForestPlayAction;
import com.norbetro.actions.RainForestResultAction;
import com.norbetro.actions.TableServerAction;
import com.norbetro.models.CasinoModel;
import com.norbetro.models.PlayerModel;
import com.norbetro.server.ServerProxy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Because most game state is static, it is shared by every instance in the JVM; clearWaitingList
 * resets it, and the constructor reinitialises only part of it.
 */
public class ClientRainForestModel extends ClientCasinoModel implements ActionListener,ItemListener{
	static Logger _cat = Logger.getLogger(ClientRainForestModel.class.getName());

	/**
	 * Option codes held in selectedVPOption and mouseoverVPOption. doSelectedAction switches on
	 * the selected code, and paint and mouseMoved compare the hover code to choose rollover
	 * images. Only their distinctness matters to the shown code.
	 */
	private static final int NG = 1, RB = 2;
	private static final int BET1 = 3;
	private static final int CLEAR = 5;
	private static final int DEAL = 7;
	private static final int PAYTABLE = 11;
	private static final int GAMBLEPLAY = 17;
	private static final int GAMBLERED = 18;
	private static final int GAMBLEBLACK = 19;
	private static final int COLLECT = 20;
	private static final int GAMBLESTART = 21;
	private static final int TAKEON = 23;
	private static final int FREESPIN = 24;
	private static final int GENIESTAGE = 25;
	private static final int MONKEYSTAGE = 26;

	/**
	 * Hover codes set by mouseMoved over the autospin minus and plus icons; the clicks themselves
	 * are matched by rectangles in mouseClicked, not by these codes.
	 */
	private static final int MINUS = 27;
	private static final int PLUS = 28;

	private Dimension scrnsize ;

	public Card cg=null;
	/**
	 * indexResultNos counts gamble card results. On each result histCard adds the card, and from
	 * the sixth result on it first removes the oldest, so it holds at most five cards.
	 */
	public static int indexResultNos=0;
	public static ArrayList histCard=new ArrayList();

	/**
	 * Option that the next doSelectedAction call acts on. Input handlers set it, and doRainForest
	 * sets it back to 0 once a result with an icon grid has been handled.
	 */
	protected static int selectedVPOption = 0;
	static int isSelected = 0;

	/**
	 * Reset to 0 at the start of every mouseMoved call and set by the last matching rectangle, so
	 * later checks in that method win over earlier ones.
	 */
	protected int mouseoverVPOption = 0;

	/**
	 * winamt is the win of the latest result, cut to cents. winamt2 is the part of a win still to
	 * be counted into the shown balance; paint lowers it step by step while payoutState is 0.9.
	 */
	private static double winamt = 0;
	private static double winamt2  = 0;

	double curWin=0;

	public double maxWidth=0;
	public double maxHeight=0;
	static boolean isCardAvail=false;

	private double tempWin=0, tempWin1 = 0;
	/**
	 * tot_amt_in_game holds the balance the server reported and is written to the player when a
	 * payout ends. tot_amt_in_game1 is the running balance shown while paint counts a win up.
	 */
	public static double tot_amt_in_game = 0,tot_amt_in_game1=0;
	public String player_name = "";

	/**
	 * Text form of winamt2, refreshed by every paint. The input handlers parse it and refuse bet
	 * changes while it is above zero, that is while a win is still being counted.
	 */
	static String winDisplay = "0.0";
	private String gameHistDisplayString="";	

	/**
	 * Session totals written into the game history rows and the summary row after a lost gamble.
	 */
	double totalBet=0, totalWin=0;

	private int  gameNo = 0;

	private boolean isMaximized = false;
	private String title; //Title for the window

	static boolean isGamble = false;

	ImageIcon ImgGambleCard=new ImageIcon();

	static ImageIcon deal1=null; 
	static ImageIcon take_mo=null;
	private static boolean canGambleOption=false;
	static ImageIcon payLines = null;
	static ImageIcon payLines2 = null;
	static ImageIcon payTable = null;
	static ImageIcon[] icon = new ImageIcon[15];
	static ImageIcon[] blurStrip1=new ImageIcon[20];
	int[] clicked=new int[3];
	int[] clickedMe=new int[4];

	static ImageIcon payTable2 = null;
	static ImageIcon IconWild = null;
	static ImageIcon Icon1M = null;
	static ImageIcon Icon50K = null;
	static ImageIcon Icon25K = null;
	static ImageIcon Icon10K = null;
	static ImageIcon IconA = null;
	static ImageIcon IconK = null;
	static ImageIcon IconQ = null;
	static ImageIcon IconJ = null;
	static ImageIcon IconT = null;
	static ImageIcon Icon9 = null;
	static ImageIcon IconS = null;
	static ImageIcon slotsback = null;
	static ImageIcon IconAnim = null;
	static ImageIcon[] pinkAnim = new ImageIcon[18];
	static ImageIcon carpetAnim = null;
	static ImageIcon box= null;
	static ImageIcon flower1 = null;
	static ImageIcon flower2 = null;
	static ImageIcon gameHist = null;
	static ImageIcon pay1 = null;
	static ImageIcon bet_roll= null;
	static ImageIcon box1= null;
	static ImageIcon plus= null;
	static ImageIcon minus= null;
	static ImageIcon[][] monkeyAnim=new ImageIcon[4][25];
	ImageIcon gameRules = Utils.getIcon("images/gameRules.png");

	static ImageIcon[] imageBlurred=new ImageIcon[21];
	static ImageIcon clear1= null;
	static ImageIcon bet1= null;

	/**
	 * Screen chosen by paint: 0 is the reels, 1 and 3 are paytable images, 2 and 4 are pay line
	 * images, and 5 is the gamble card screen. Clicks cycle 1 to 2 to 3 to 4 and back to 1, and
	 * each of these screens has a button back to 0.
	 */
	static int showOrder = 0;
	int betOnLines = 2;
	int selectedBetType = -1;
	int selectedBetLine = -1;
	/**
	 * One flag per line, all set to 1 by the constructor. DEAL refuses to play unless at least one
	 * flag is 1, and the array travels inside the play action.
	 */
	int[] countCoinBetLine = new int[25];
	int betOrder = 0;
	/**
	 * Number of winning lines in the current result, or -1 when there are none. DEAL sets it to 0
	 * while the result is pending.
	 */
	int countWinningLines = -1;

	/**
	 * Parallel arrays from the result, indexed by the winning line being shown: wonLines holds
	 * 1-based line numbers into _typeBet, wonLinesLen the count of matching cells, wonIconLen the
	 * symbol code, and wonOrderLen 0 for a line read from the left or 1 for one read from the
	 * right.
	 */
	static int[] wonLines = null;
	static int[] wonLinesLen=null;
	static int[] wonIconLen=null;
	static int[] wonOrderLen=null;
	/**
	 * The server sends these stage flags as the strings "true" and "false", and the code compares
	 * them with equals.
	 */
	static String carpetBonusFlag = "false", genieStage="false";
	/**
	 * Values written into the boxes revealed as the carpet crosses the reels; paint reads at most
	 * indexes 0 to 3, since counterPaint stops at 4.
	 */
	static double[] carpetBonus = {0,0,0,0,0};

	/**
	 * freespins is the count paint and input act on; freespins1 is the count from the newest
	 * result and is copied into freespins only when the reels finish stopping, so the spin that
	 * grants free spins is shown first.
	 */
	static int freespins = 0;
	static int freespins1 = 0;

	double[] wonLinesAmt = null;
	String[] strWinOnpayBlink = null;
	String[] payNo = null;
	String payNo1 = null;
	/**
	 * resultIcons holds 15 symbol codes in row order, where index = row * 5 + column, matching
	 * _posResultIcons. tempResultIcons keeps a grid to put back after COLLECT or the monkey stage.
	 */
	static int[] resultIcons = null;
	static int[] tempResultIcons = null;
	static boolean showResult = false;
	static boolean showLines = true;
	int counterBets = 0;
	/**
	 * Frames spent on the winning line now shown; at 80 the display moves to the next line and
	 * this resets to 0.
	 */
	static int counterDisplayWinLine = 0;
	int counterAnim = 0;
	static int indexDisplayWinLine = 0;	
	/**
	 * Reel stop clock: below 50 all reels blur, from 50 each further 50 frames stops one more
	 * reel, and from 250 all reels are drawn. It stops counting at 300, and doRainForest sets 310
	 * to show settled reels straight away.
	 */
	static int counterDisplayIcons = 0;
	static int counterDisplayLights = 0;
	static int counterDisplayposNumber = 0;// for blinking paytable no's 
	static int counterDisplayIconAnim = 0;// for blinking icons
	static int counterDisplayScatIconAnim = 0;// for blinking scat icons	
	static int counterDisplayScatIconAnim1 = 0;// for blinking scat icons	
	static int counterDisplaypinkAnim = 0;// for blinking pink anim	
	static int counterGambleImg=0;
	static int counterDisplayPayLinesNumber=0;
	static int counterDisplayScat=0;
	static boolean stopAnim = false;
	static int counterCarpet=10;
	static int counterDisplaySelectCoin=0;
	static ImageIcon maximize=Utils.getIcon("images/fullscreen.png");
	static ImageIcon winMessage=Utils.getIcon("images/you_win.png");
	static ImageIcon tryMessage=Utils.getIcon("images/tryAgain.png");

	/**
	 * True from sending an action until its result arrives; MonitorThread stops watching once it
	 * turns false, and paint keeps the blur strips visible during a pending DEAL.
	 */
	static boolean flagResponseAwaited = false;
	static ImageIcon imgRefChips= Utils.getIcon("images/refreshChips.gif");
	/**
	 * Set when the server sends a result flagged as null together with a balance. The refresh icon
	 * is then drawn, mouse and key betting are ignored, and clicking the icon writes newValueChips
	 * into the balance.
	 */
	static boolean flagChipsUpdate=false;
	static double newValueChips=0.0;
	public static final int CARD_OPEN_WIDTH = 53;
	public static final int CARD_OPEN_HEIGHT = 46;
	RainForestRoomSkin skin = null;

	static boolean betPressed = false;

	/**
	 * Keeps the loops of the five blur threads running; clearWaitingList sets it false, which lets
	 * those threads return.
	 */
	static boolean displayBlurredImage = false;
	/**
	 * Five components that show moving reel strips over the reels. They are created once, since
	 * the field is static, and are shown or hidden instead of being rebuilt.
	 */
	static DisplayBlurredImage[] displayBlurred = null;
	/**
	 * Images are static, so they are loaded and scaled only by the first instance; later instances
	 * go straight to resizing the room.
	 */
	static boolean flagInitialized = false;
	static boolean flagTest=false;


	/**
	 * Scatter count, scatter win (cut to cents) and the grid indexes of the scatter cells, all
	 * from the latest result; posScatter is replaced only when numScatter is above zero.
	 */
	static int numScatter = 0;
	static double winScatter = 0.0;
	static int[] posScatter = null;

	/**
	 * Payout phase: 0.1 is idle, 1.0 is set by COLLECT to ask for a payout, and 0.9 means paint is
	 * counting the win into the balance. Only these literal values are assigned, so the exact
	 * equality tests used throughout match.
	 */
	static double payoutState = 0.1;
	/**
	 * Frame counter for the payout; a chunk of the win is moved only when it is 0, that is once in
	 * every four frames.
	 */
	int counterDisplayWin = 0;

	boolean isTaken = false;

	/**
	 * finishedAnim turns true when the carpet has passed the last reel; freespinAnim lets paint
	 * send the next FREESPIN request.
	 */
	private boolean finishedAnim = false;
	private boolean freespinAnim = false;
	static double t1;
	static double t3;
	double t2;

	private double freespinWin=0;
	private double freespinWin1=0;
	private boolean genieStageAnim =false;
	/**
	 * genieRequestSent and monkeyRequestSent make each bonus stage send its request only once.
	 * genieBonus holds the values from the server, and its last element is the total shown after
	 * the final pick.
	 */
	private boolean genieRequestSent = false;
	private double[] genieBonus={0.0,0.0,0.0,0.0};
	private double[] monkeyBonus=null;
	private boolean monkeyStageAnim =false;
	private String monkeyStage="false";
	private boolean monkeyRequestSent = false;
	private int counterGenie=0;
	private static int counterLogo=0;
	private static int counterGenieAnim=0;
	private static int counterMonkeyAnim=0;
	private static int counterMonkey=0;
	/**
	 * Index of the latest pick in clickedMe and in clicked; both start at -1, before any pick.
	 */
	private static int counterClickedMe=-1;
	private static int counter=-1;
	private static int counterNo=0;
	private static int counterPaint=0;
	private static boolean takeEnabled=true;
	/**
	 * Row (1 to 3) of the wild found in the first column by getCarpetPos, or 0. When it is not 0
	 * the all-reels pass keeps drawing the static icons of the winning line.
	 */
	private static int positionWild=0;
	boolean flagAnim = false;
	private int counterBlink=0;
	/**
	 * Auto spins left. autospinold keeps the count while a genie stage pauses autospin, and it is
	 * restored when that payout ends after the final genie pick.
	 */
	private int autospin=0;
	private int autospinold=0;
	private int countBlink = 0;
	/**
	 * Set when the scatter blink cycle completes. A genie stage with no line wins starts only when
	 * this is set and countBlink is 2, that is after the second full cycle.
	 */
	private static boolean allowGenie;
	private static double totalWinOnLines;

	static int k_region = -1;

	/**
	 * True while an autospin run is active; paint then sends the next DEAL itself once ten seconds
	 * have passed since t3.
	 */
	private static boolean spinFlag=false;
	private static boolean mdSent = false;
	private static int counterDisplaypinkAnim1=0;
	private static int counterDisplayIconAnim1=0;
	static Anim anim=null;
	private static int counterRain=0;
	/**
	 * Drop offsets, in design pixels, of each reel as it stops. They are set to 15 while
	 * counterDisplayIcons is below 50, and each stopping reel loses 5 per frame: 15, 10, 5, 0 over
	 * three frames.
	 */
	static int posY1=0,posY2=0,posY3=0,posY4=0,posY5=0;

	public ClientRainForestModel(){
		super();
	}
	/**
	 * Builds one controller per seat, writes the game history header, computes the scale, loads
	 * images for the first instance only, and sets up the blur strips and the autospin checkbox on
	 * the owner.
	 */
	public ClientRainForestModel(CasinoModel casinoModel, RainForestRoomSkin skin, ClientCasinoController c, BottomPanel b){
		super(casinoModel);
		this.skin = skin;
		owner = c;
		bottomPanel = b;

		// Seat 0 is the local player: later code reads the balance and sets chips through
		// players[0].
		PlayerModel[] playerModels =casinoModel.getPlayers();
		playerModel=playerModels[0];

		players = new ClientPlayerController[playerModels.length];

		char sex = ' '; 

		// A gender of 0 shows 'F' and any other non-negative value 'M' on empty seats; a negative
		// value leaves a blank.
		if(ServerProxy.getInstance()._gender >=0) {
			sex = ServerProxy.getInstance()._gender==0 ? 'F':'M';

		}


		for(int i = 0; i < playerModels.length; i++){

			if(playerModels[i] != null)
				players[i] = new ClientPlayerController(playerModels[i] , skin, owner , i);
			else
				players[i] = new ClientPlayerController(skin, i, owner, sex);
		}

		winDisplay = "0.0";
		// Header of the HTML history. DEAL results, gamble results and COLLECT later append rows,
		// and the game history icon shows the whole string.
		gameHistDisplayString = 
	"<div align='right'><table border='1' width='32%'><tr><td width='100%'>Game Name : RainForest Slots</td></tr>" + 
			"<tr><td width='100%'>Player Name : " + playerModel.getName()+" " +
			"</td></tr><tr><td width='100%'>Game ID : " + c.clientRoom.getId() + "</td></tr></table></div><p>&nbsp;</p>" +
			"<table border='1' width='68%' height='38'><tr>" +
			"<td width='8%' height='22'>NO.</td>" +
			"<td width='25%' height='32'>Hand ID</td>" +
			"<td width='10%' height='32'>Play</td>" +
	"<td height='32'>Won</td>";

		totalWin=0;
		totalBet=0;
		showOrder=0;
		indexResultNos=0;

		Toolkit toolkit = Toolkit.getDefaultToolkit();

		scrnsize = toolkit.getScreenSize();
		ClientConfig.MAXIMISED_SCREEN_WIDTH = scrnsize.width;
		ClientConfig.MAXIMISED_SCREEN_HEIGHT = scrnsize.height;
		double w = scrnsize.width;
		double h = scrnsize.height;

		// Scale from the 1000 by 581 design grid to the screen. For example a 1920 by 1080 screen
		// gives 1.92 and about 1.859; these locals shadow the fields, so they are copied over
		// below.
		double maxWidth=w/1000;
		double maxHeight=h/581;
		this.maxWidth=maxWidth;
		this.maxHeight=maxHeight;

		//initialize the game so that the images are loaded only once
		if (!flagInitialized) {
			initGame();
			flagInitialized = true;
			setMaxAll();
		}else {	// always in max mode
			isMaximized= true;
			owner.clientRoom.resizeAllComponents(ClientRoom.screenSize, this.skin);
		}

		showLines=true;
		betPressed = false;
		displayBlurredImage = true;

		// clearWaitingList sets displayBlurred to null, so the next constructor builds and starts
		// new blur components. tempArray holds each reel's left edge, e.g. reel 3 starts at 418 *
		// 1.92 ≈ 802 pixels on a 1920 wide screen.
		if (displayBlurred == null) {
			displayBlurred = new DisplayBlurredImage[5];
			int[] tempArray={154,288,418,547,681};
			for (int index=0; index<5; index++) {
				int xPos=tempArray[index];
				displayBlurred[index] = new DisplayBlurredImage();
				displayBlurred[index].setBounds((int)(xPos * maxWidth), (int)(98*maxHeight), (int)(130 * maxWidth), (int)(366 * maxHeight));
				owner.add(displayBlurred[index]);
				displayBlurred[index].setVisible(false);
				// Each strip animates on its own thread for as long as displayBlurredImage stays
				// true.
				new Thread(displayBlurred[index]).start();
			}
		}

		// The starting balance is what the local seat's controller reports.
		tot_amt_in_game = players[0].getPlayerChips();

		// Every line starts as played, so DEAL's check for at least one played line passes.
		for(int i=0; i<25; i++){
			countCoinBetLine[i] = 1;
		}
		selectedBetLine = 0;	

		// The owner's checkbox is reused as the autospin switch; itemStateChanged below keeps
		// owner._autoSpin in step with it.
		owner.cb.setBounds((int)(250 * maxWidth),(int)(480 * maxHeight), (int)(101* maxWidth),(int)(10 * maxHeight));
		owner.cb.addItemListener(this);
		owner.cb.setLabel("AutoSpin");
		owner.cb.setOpaque(false);
		owner.cb.setForeground(Color.WHITE);
		owner.cb.setVisible(true);

		// The coin value is cleared here and set later from the coin combo box through
		// actionPerformed.
		owner.coinValForSlot = 0;
		owner.clientRoom.toFront();
		owner.repaint();

	}

	/**
	 * Mirrors the autospin checkbox into owner._autoSpin: 1 when selected, 0 on deselect. Focus is
	 * then moved off the checkbox.
	 */
	public void itemStateChanged(ItemEvent ie){
		Object source = ie.getSource();	

		if(source==owner.cb){ 
			if(owner.cb.isSelected()){ 
				owner._autoSpin=1;
			}

			if(ie.getStateChange()==ItemEvent.DESELECTED){
				owner._autoSpin=0;
			} 
		} 

		owner.cb.transferFocusBackward();
	}

	/**
	 * Resets static and instance game state to its start values so a new table does not inherit
	 * the last game's counters, results or pending flags. Setting displayBlurredImage false ends
	 * the blur threads, and clearing displayBlurred makes the next constructor build new ones.
	 */
	public void clearWaitingList()
	{

		SoundManager.loopTest();
		isSelected = 0;
		indexResultNos=0;
		counterDisplayposNumber=0;
		counterDisplayPayLinesNumber=0;
		flagResponseAwaited = false;
		displayBlurredImage = false;
		displayBlurred = null;
		isGamble = false;
		countWinningLines =-1;
		wonLines=null;
		wonLinesLen=null;
		wonIconLen=null;
		wonOrderLen = null;
		carpetBonusFlag = "false";
		genieStage = "false";
		carpetBonus = null ;
		wonLinesAmt = null;
		isCardAvail=false;
		resultIcons = null;
		showResult = false;
		showLines = true;
		counterBets = 0;
		histCard = new ArrayList();
		counterDisplayWinLine = 0;
		indexDisplayWinLine = 0;
		counterDisplayIcons = 0;
		counterDisplayLights = 0;
		counterDisplaySelectCoin=0;		
		bottomPanel.currentBet3 = 0.0;
		owner.coinValForSlot = 0;
		clicked=new int[3];
		clickedMe=new int[4];
		freespins = 0;
		freespins1 = 0;
		strWinOnpayBlink = null;
		payNo=null;
		payNo1=null;
		counterAnim=0;
		counterDisplayposNumber=0; // for blinking paytable no's 
		counterDisplayIconAnim=0;// for blinking icons
		counterDisplaypinkAnim=0;// for blinking pink anim	
		counterGambleImg=0;
		counterDisplayPayLinesNumber=0;
		counterDisplayScat=0;
		stopAnim = false;
		counterCarpet=10;
		finishedAnim=false;
		freespinAnim=false;
		freespinWin=0;
		freespinWin1=0;
		genieStageAnim =false;
		genieRequestSent = false;
		genieBonus=new double[4];
		monkeyBonus=null;
		monkeyStageAnim =false;
		monkeyStage="false";
		monkeyRequestSent = false;
		counterGenie=0;
		counterLogo=0;
		counterGenieAnim=0;
		counterMonkeyAnim=0;
		counterMonkey=0;
		counterClickedMe=-1;
		counter=-1;
		counterNo=0;
		mdSent = false;
		canGambleOption = false;
		flagAnim = false;
		anim = null;
		counterRain = 0;
		spinFlag = false;
		autospin = 0;
		allowGenie=false;
		owner.cb.setEnabled(true);
		counterDisplayScatIconAnim = 0;// for blinking scat icons
		counterDisplayScatIconAnim1 = 0;// for blinking scat icons
		posY1=0;posY2=0;posY3=0;posY4=0;posY5=0;
		tempBet = 0.0;
		flagBet = false;

		flagChipsUpdate=false;
		betPressed = false;
		payoutState = 0.1;
		selectedVPOption = 0;
		showOrder = 0;
		winDisplay = "0.0";	
		// Take stays disabled until a new spin result sets it again.
		takeEnabled = false;
		numScatter=0;
		
		winamt2 = 0;
	}

	public synchronized void doBettingWin(Action action) {

	}

	public void refreshPot() {
	}

	public void doCardAction(Action action) {
	}

	public void pushBackCards() {
	}

	/**
	 * True only when there is a free seat and nobody is waiting in the room.
	 */
	public boolean isAcceptingTable() {
		if ((getSittingPlayerCount() < lobbyTable.getPlayerCapacity())
				&& (owner.clientRoom.getWaiterCount() == 0))
			return true;
		return false;
	}	

	public ClientPlayerController[] getClientPlayers() {
		return players;

	}

	public void setView(ClientCasinoView view) {
	}

	public void update() {
		
	}


	public void run() { }

	/**
	 * Draws one frame of whichever screen showOrder chooses and advances every animation counter
	 * by one step. It also drives game flow: it counts payouts, starts bonus stages, sends
	 * autospin and free spin requests, and ends by asking the owner to repaint again. Any
	 * exception is printed, which drops the rest of that frame.
	 */
	public void paint(JComponent c, Graphics g) {
		try{
		Graphics2D g2d = (Graphics2D)g;
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));

		// The scale is worked out again on each frame from the screen size; these locals hide the
		// fields of the same names.
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		scrnsize = toolkit.getScreenSize();
		ClientConfig.MAXIMISED_SCREEN_WIDTH = scrnsize.width;
		ClientConfig.MAXIMISED_SCREEN_HEIGHT = scrnsize.height;
		double w = scrnsize.width;
		double h = scrnsize.height;
		double maxWidth=w/1000;
		double maxHeight=h/581;

		g.setColor(Color.WHITE);
		g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 15));
		g.drawString("For Amusement only", (int)(800*maxWidth), (int)(30*maxHeight));

		gameRules.paintIcon(c, g, (int)(920*maxWidth), (int)(480*maxHeight));

		if(mouseoverVPOption == BET1){
			bet_roll.paintIcon(c, g, (int)(584 * maxWidth), (int)(493 * maxHeight));
		}	


		// counterRain cycles 0 to 10, one step per frame, but only when maximised.
		if(isMaximized) {
			counterRain++;
		}

		if(counterRain>=11)
			counterRain = 0;

		if(mouseoverVPOption == PAYTABLE){
			pay1.paintIcon(c, g, (int)(45 * maxWidth), (int)(475 * maxHeight));
		}

		if(autospin>0)
		{
			g.setColor(Color.WHITE);
			g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 15));
			g.drawString(autospin+"",(int)(270 * maxWidth), (int)(505 * maxHeight));
		}
		// The take rollover blinks: it shows while counterBlink is below 30 in its cycle of about
		// a hundred frames, and only when a win is on screen and no autospin is running.
		if(winamt>0 && counterBlink<30 && showResult && takeEnabled && showLines && !spinFlag){ 
			take_mo.paintIcon(c, g, (int)(855 * maxWidth), (int)(410 * maxHeight));
		}
		// counterBlink is reset once past 100 and then incremented, so it runs 1 to 101 across
		// frames.
		if(counterBlink>100)
			counterBlink=0;

			counterBlink++;
			if(showOrder == 0){

				// The spin button glow, and the bet and clear rollovers, appear only when no free
				// spins remain and no win is waiting to be counted.
				if(freespins <=0){
					if(bottomPanel.currentBet3>0 && counterBlink<30 && showResult && showLines && !spinFlag 
							&& (Double.parseDouble(winDisplay) <= 0)){
						deal1.paintIcon(c, g, (int)(723 * maxWidth), (int)(473 * maxHeight));
					}
					
					if(mouseoverVPOption == BET1 && (Double.parseDouble(winDisplay) <= 0)){
						bet1.paintIcon(c, g, (int)(448 * maxWidth), (int)(493 * maxHeight));
					}			
					
					if(mouseoverVPOption == CLEAR && (Double.parseDouble(winDisplay) <= 0)){
						clear1.paintIcon(c, g, (int)(333 * maxWidth), (int)(493 * maxHeight));
					}
				}
				
				if(canGambleOption && showLines && showResult && !isTaken && takeEnabled && winamt>0 && mouseoverVPOption == TAKEON && freespins <=0){
					take_mo.paintIcon(c, g, (int)(855 * maxWidth), (int)(410 * maxHeight));
				}

				if(payoutState==0.9 && freespins <=0 && mouseoverVPOption == TAKEON){
					take_mo.paintIcon(c, g, (int)(855 * maxWidth), (int)(410 * maxHeight));
				}

			}

			if(counterDisplayLights >=50){
				if(counterDisplayLights >250){
				}
			}
			counterDisplayLights++;
			if(counterDisplayLights >400)
			{
				counterDisplayLights =0;
			}

			double cut = 0;

			// The change from 1.0 to 0.9 takes the shown balance as the base for counting up and
			// restarts the frame counter.
			if(payoutState==1.0){
				payoutState=0.9;
				counterDisplayWin=0;
				tot_amt_in_game1 = players[0].getPlayerChips();
			}

			// While counting, once every four frames a chunk is moved from winamt2 to the balance;
			// the chunk shrinks as the rest gets smaller. For example, 250 moves 84 to leave 166,
			// then 84 again to leave 82, then steps of 2 down to 20, steps of 1 down to 1, and
			// finally the last 1. A rest of 1 or less is moved whole, e.g. 0.5.
			if(payoutState==0.9){
				if(winamt2>0){
					if(counterDisplayWin == 0){
						if(winamt2 > 100000)
							cut = 10000;
						else if(winamt2 > 10000)
							cut = 5432;
						else if(winamt2 > 5000)
							cut = 1032;
						else if(winamt2 > 1000)
							cut = 732;  
						else if(winamt2 > 100)
							cut = 84;
						else if(winamt2 > 20)
							cut = 2;
						else if(winamt2 > 1)
							cut = 1;
						else
							cut = winamt2;
						winamt2 -= cut;
						// The rest is cut to whole cents after each step, so floating point drift
						// cannot leave a tiny positive amount that would keep the count running.
						int amt = (int)(winamt2 * 100);
						winamt2 = (amt)/100.00;
						tot_amt_in_game1 += cut;
						players[0].setPlayerChips(tot_amt_in_game1);
						owner.repaint();
					}
				}else{
					//after displaying the credit subtract the winamt2.
					players[0].setPlayerChips(tot_amt_in_game);
					payoutState=0.1;
					isSelected = 0;
					winamt2  = 0;
					genieStageAnim =false;
					monkeyStageAnim=false;
					showOrder=0;
					takeEnabled=false;
					owner.okToLeave=true;
					if(counter == genieBonus.length-2)
						autospin=autospinold;
				}
				counterDisplayWin++;
				if(counterDisplayWin >= 4){
					counterDisplayWin =0;
				}
			}

			// Updated every frame, so input handlers see a value above zero exactly while a payout
			// is still being counted.
			winDisplay = com.agneya.util.Utils.trimTrailingZero(winamt2);
			if(showOrder == 5){
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 12));
				
				// On the gamble screen the current win and its double are shown, except during a
				// payout, when only the amount still to count is drawn.
				if(payoutState!=0.9){
					g.drawString(com.agneya.util.Utils.trimTrailingZero(winamt), (int)(372*maxWidth), (int)(455*maxHeight)); 
					g.drawString(com.agneya.util.Utils.trimTrailingZero(winamt*2), (int)(569*maxWidth), (int)(455*maxHeight)); 
				} else{
					g.drawString(com.agneya.util.Utils.trimTrailingZero(winamt2), (int)(372*maxWidth), (int)(455*maxHeight)); 
					g.drawString("", (int)(569*maxWidth), (int)(455*maxHeight)); 
				}				
				if(isCardAvail) {
					ImgGambleCard.paintIcon(c, g, (int)(428*maxWidth), (int)(158*maxHeight));
				}
			}

			if(showOrder == 0){
				g.setColor(Color.GREEN);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 12));

				// While a DEAL is waiting for its result, all five blur strips stay visible over
				// the reels.
				if(flagResponseAwaited && selectedVPOption==DEAL){
					for(int i=0; i<5; i++) {
						displayBlurred[i].setVisible(true);
					}
				}
				int tempResHolder[];
				int y=0, x=0;

				if(showResult){

					// Reel stop sequence. Each stage draws the reels that have already stopped at
					// rest and the newest reel lowered by its posY offset, and hides that reel's
					// blur strip.
					if(resultIcons!=null){
						showLines=false;
						if(counterDisplayIcons >= 50){
							if(counterDisplayIcons < 100){
								// show the first reel
								displayBlurred[0].setVisible(false);
								// Element 0 stays at its default of 0, so the cells are 0, 5 and
								// 10, the first column of the grid.
								tempResHolder=new int[3];
								tempResHolder[1]=5;
								tempResHolder[2]=10;
								for(int i=0; i<tempResHolder.length; i++){
									ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
									tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]+x)*maxWidth),(int)((_posResultIcons[tempResHolder[i]][1]+posY1)*maxHeight));
								}
								if(posY1>0)
									posY1-=5;
							}else if(counterDisplayIcons < 150){
								// show the second reel
								displayBlurred[1].setVisible(false);
								// Elements 0 to 2 are the first column at rest, and elements 3 to
								// 5 (1, 6, 11) form the second column, still dropping by posY2.
								tempResHolder=new int[6];
								tempResHolder[1]=5;
								tempResHolder[2]=10;
								tempResHolder[3]=1;
								tempResHolder[4]=6;
								tempResHolder[5]=11;
								for(int i=0; i<tempResHolder.length; i++){
									if(i<=2){
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)(_posResultIcons[tempResHolder[i]][1]*maxHeight));
									}else{
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)((_posResultIcons[tempResHolder[i]][1]+posY2)*maxHeight));
									}
								}
								if(posY2>0)
									posY2-=5;

							}else if(counterDisplayIcons < 200){
								// show the third reel
								displayBlurred[2].setVisible(false);
								// The first two columns are at rest, and cells 2, 7 and 12 of the
								// third column drop by posY3.
								tempResHolder=new int[9];
								tempResHolder[1]=5;
								tempResHolder[2]=10;
								tempResHolder[3]=1;
								tempResHolder[4]=6;
								tempResHolder[5]=11;
								tempResHolder[6]=2;
								tempResHolder[7]=7;
								tempResHolder[8]=12;
								for(int i=0; i<tempResHolder.length; i++){
									if(i<=5){
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)(_posResultIcons[tempResHolder[i]][1]*maxHeight));
									}else{
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)((_posResultIcons[tempResHolder[i]][1]+posY3)*maxHeight));
									}
								}
								if(posY3>0)
									posY3-=5;
							}else if(counterDisplayIcons < 250){
								// show the fourth reel
								displayBlurred[3].setVisible(false);
								// The first three columns are at rest, and cells 3, 8 and 13 of
								// the fourth column drop by posY4.
								tempResHolder=new int[12];
								tempResHolder[1]=5;
								tempResHolder[2]=10;
								tempResHolder[3]=1;
								tempResHolder[4]=6;
								tempResHolder[5]=11;
								tempResHolder[6]=2;
								tempResHolder[7]=7;
								tempResHolder[8]=12;
								tempResHolder[9]=3;
								tempResHolder[10]=8;
								tempResHolder[11]=13;
								for(int i=0; i<tempResHolder.length; i++){
									if(i<=8){
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)(_posResultIcons[tempResHolder[i]][1]*maxHeight));
									}else{
										ImageIcon tempIcon = getIcon(resultIcons[tempResHolder[i]]);
										tempIcon.paintIcon(c, g, (int)((_posResultIcons[tempResHolder[i]][0]-x)*maxWidth),(int)((_posResultIcons[tempResHolder[i]][1]+posY4)*maxHeight));
									}
								}
								if(posY4>0)
									posY4-=5;
							}else{
								// show all reels
								displayBlurred[4].setVisible(false);
								// Final stage: every cell is drawn unless it is on the winning
								// line being shown or holds a scatter, since those get animated
								// icons drawn over them later in this frame.
								for(int i=0; i<15; i++){
									int pos=-1;
									boolean found=false, foundScat=false;
									if(wonLines!=null){

										for(int j=0; (wonLinesLen!=null) && (wonLines!=null) && j<wonLinesLen[indexDisplayWinLine]; j++){
											// wonOrderLen picks the direction along the line:
											// order 0 takes its first cells from the left, and
											// order 1 takes them from the right through 4 - j.
											pos = _typeBet[wonLines[indexDisplayWinLine]-1][wonOrderLen[indexDisplayWinLine]==0 ? j : 4-j];
											// Winning symbol codes 0 to 8 hide the static cell for
											// the whole line display, while other codes hide it
											// only while counterDisplayWinLine is in the listed
											// windows, which makes the icon blink. A wild row
											// found by getCarpetPos keeps the static cells.
											if((pos==i) && ((wonIconLen[indexDisplayWinLine]==3 || 
													wonIconLen[indexDisplayWinLine]==5 || 
													wonIconLen[indexDisplayWinLine]==0 || 
													wonIconLen[indexDisplayWinLine]==7 || 
													wonIconLen[indexDisplayWinLine]==2 ||
													wonIconLen[indexDisplayWinLine]==1 || 
													wonIconLen[indexDisplayWinLine]==4 || 
													wonIconLen[indexDisplayWinLine]==8 || 
													wonIconLen[indexDisplayWinLine]==6))){
												found = true;
												if(positionWild!=0)
												{
													found=false;
												}
											}else{
												if(pos==i){
													found = true;
													if(positionWild!=0)
													{
														found=false;
													}
													if(!((counterDisplayWinLine>=60 && counterDisplayWinLine<=120) ||
															(counterDisplayWinLine>= 160 && counterDisplayWinLine<=210) ||
															(counterDisplayWinLine>=250))){
														found=false;
													}
													break;
												}

											}
										}
									}
									// Scatter cells are left out here because the scatter
									// animation draws over them.
									if((numScatter>0)){
										for(int k=0; k<numScatter; k++){
											pos=posScatter[k];
											if(pos==i){
												foundScat = true;
												break;
											}
										}
									}
									
									// In the monkey stage the centre cell, index 7, is left blank.
									if(monkeyStageAnim && i==7){
										found=true;
									}
									if((!found) && (!foundScat)){
										// Cells 4, 9 and 14 make up the last column, which still
										// drops by posY5 while it lands.
										if(i==4 || i==9 || i==14){
											ImageIcon tempIcon = getIcon(resultIcons[i]);
											tempIcon.paintIcon(c, g, (int)((_posResultIcons[i][0]-x)*maxWidth),(int)((_posResultIcons[i][1]+posY5)*maxHeight));
										}else{
											ImageIcon tempIcon = getIcon(resultIcons[i]);
											tempIcon.paintIcon(c, g, (int)((_posResultIcons[i][0]-x)*maxWidth),(int)(_posResultIcons[i][1]*maxHeight));
										}
										if(posY5>0)
											posY5-=5;
										if(posY5>0)
											System.out.println(posY5);										
									}
									
								}
								if(!showLines){
									SoundManager.stopAudio(SoundManager.SLOTS_5);
								}								
								// With no win the player may leave, and the prompt asks for the
								// next spin unless free spins or autospin are about to take over.
								if(winamt==0){
									owner.okToLeave=true;
									g.setColor(Color.YELLOW);
									g.setFont(new Font("Verdana",Font.BOLD,(ClientRoom.screenSize.width>1024) ? 18 : 8));
									if(freespins <=0 && !spinFlag){
										g.drawString("Click BET or Enter to start",(int)(350*maxWidth) ,(int)(490 *maxHeight));
									}
								}else{
									if(numScatter>0){
										g.setColor(Color.CYAN);
										g.setFont(new Font("Verdana",Font.BOLD,(ClientRoom.screenSize.width>1024) ? 18 : 10));
										if(wonLines == null)
											g.drawString("Win on Scatter = "+winScatter,(int)(350*maxWidth) ,(int)(490 *maxHeight));
										else
											g.drawString("Win on Scatter = "+winScatter,(int)(350*maxWidth) ,(int)(490 *maxHeight));
									}
								}

								if(winamt>0){
								}
								// These steps run on every frame once all reels are down: they
								// release input, move the pending free spin count and win into the
								// shown fields, and put up a jackpot broadcast that arrived during
								// the spin.
								showLines = true;
								betPressed = false;
								freespins = freespins1;
								freespinWin = freespinWin1;
								jackpotBroadcast=tempJackpotBroadcast;

								// A monkey stage with no win, no free spins and no genie stage
								// starts at once, since there are no lines to cycle through first.
								if(freespins1<=0 && winamt==0 && (genieStage.equals("false")) && (monkeyStage.equals("true"))){
									monkeyStageAnim = true;
								}
								// During autospin a win does not wait for a count-up; the shown
								// balance goes straight to the server value.
								if(spinFlag && (counter != genieBonus.length-2) && (winamt > 0)){
									players[0].setPlayerChips(tot_amt_in_game);
								}else if(spinFlag && (counter == genieBonus.length-2) && (winamt > 0)){
									players[0].setPlayerChips(tot_amt_in_game);
								}
							}

						}else{
							// Before the first reel stops, every drop offset is primed to 15.
							posY1=15;posY2=15;posY3=15;posY4=15;posY5=15;
						}
						// The clock stops at 300. A value of 310 set by doRainForest sits above
						// it, so the settled grid is redrawn without the sequence replaying.
						if(counterDisplayIcons<300)
							counterDisplayIcons++;
					}
					if(freespinWin>0){
						g.setColor(Color.white);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 15 : 8));
						g.drawString("Total Win On FreeSpins = "+freespinWin,(int)(280*maxWidth) ,(int)(460 *maxHeight));
					}


					// Win line display: each winning line is animated for 80 frames, then the next
					// line is chosen. It stops once stopAnim is set by the carpet flag or the last
					// line.
					if(wonLines!=null && showLines && !stopAnim){
						if(counterDisplayWinLine < 80){
							if(wonIconLen!=null){
								int position = _typeBet[wonLines[indexDisplayWinLine]-1][2];
								// Icon animation frames 0 to 29 advance once every three frames
								// and then wrap to 0.
								if(counterDisplayIconAnim < 29){
									if(counterDisplayIconAnim1 == 2){
										counterDisplayIconAnim1 = 0;
										counterDisplayIconAnim++;
									}else{
										counterDisplayIconAnim1++;
									}
								}else{
									counterDisplayIconAnim = 0;
								}

								// The second animation counter steps every other frame through 0
								// to 17.
								if(counterDisplaypinkAnim < 17){
									if(counterDisplaypinkAnim1 == 1){
										counterDisplaypinkAnim1 = 0;
										counterDisplaypinkAnim++;
									}else{
										counterDisplaypinkAnim1++;
									}
								}else{
									counterDisplaypinkAnim = 0;
								}


								if(wonIconLen[indexDisplayWinLine]==3 || 
										wonIconLen[indexDisplayWinLine]==5 || 
										wonIconLen[indexDisplayWinLine]==0 || 
										wonIconLen[indexDisplayWinLine]==7 || 
										wonIconLen[indexDisplayWinLine]==2 ||
										wonIconLen[indexDisplayWinLine]==1 || 
										wonIconLen[indexDisplayWinLine]==4 || 
										wonIconLen[indexDisplayWinLine]==8 || 
										wonIconLen[indexDisplayWinLine]==6){
									// For symbol codes 0 to 8, the cell in the line's middle
									// column (index 2 of the line) is animated as well.
									IconAnim = Utils.getIcon("images/RainForest/IconAnim/"+wonIconLen[indexDisplayWinLine]+"/"+counterDisplayIconAnim+".png");
									IconAnim.setImage(Scalr.resize(IconAnim, (int)(101*maxWidth), 
													(int)(101*maxHeight), null));
									IconAnim.paintIcon(c, g, (int)(_posResultIcons[position][0]*maxWidth),(int)((_posResultIcons[position][1])*maxHeight));
								}

								int posit=-1;
								// Order 0 animates the first wonLinesLen cells from the left.
								// Order 1 counts down from the right, e.g. a length of 3 gives
								// cells 4, 3 and 2 of the line.
								if(wonOrderLen[indexDisplayWinLine]==0){
									for(int i=0; i<wonLinesLen[indexDisplayWinLine]; i++){
										posit=_typeBet[wonLines[indexDisplayWinLine]-1][i];
										IconAnim = Utils.getIcon("images/RainForest/IconAnim/"+wonIconLen[indexDisplayWinLine]+"/"+counterDisplayIconAnim+".png");
										IconAnim.setImage(Scalr.resize(IconAnim, (int)(101*maxWidth), 
														(int)(101*maxHeight), null));
										IconAnim.paintIcon(c, g, (int)(_posResultIcons[posit][0]*maxWidth),(int)((_posResultIcons[posit][1])*maxHeight));
									}

								}
								else if(wonOrderLen[indexDisplayWinLine]==1){
									for(int i=4; (wonLinesLen!=null) && (i>(4-wonLinesLen[indexDisplayWinLine])); i--){
										posit=_typeBet[wonLines[indexDisplayWinLine]-1][i];
										IconAnim = Utils.getIcon("images/RainForest/IconAnim/"+wonIconLen[indexDisplayWinLine]+"/"+counterDisplayIconAnim+".png");
										IconAnim.setImage(Scalr.resize(IconAnim, (int)(101*maxWidth), 
														(int)(101*maxHeight), null));
										IconAnim.paintIcon(c, g, (int)(_posResultIcons[posit][0]*maxWidth),(int)((_posResultIcons[posit][1])*maxHeight));
									}
								}
							}
							counterDisplayWinLine++;
							int tempLineNo = wonLines[indexDisplayWinLine];
							double tempWinAmt=0;
							if(wonLinesAmt!=null){
								tempWinAmt=wonLinesAmt[indexDisplayWinLine];
							}

							g.setColor(Color.WHITE);
							g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 14 : 8));



							if(counterDisplayposNumber>20){
								counterDisplayposNumber = 0;
							}else{
								counterDisplayposNumber++;
							}

							// Cuts the line amount to cents for display: 12.349 becomes 1234 and
							// then 12.34.
							int iAmt = (int)(tempWinAmt * 100);
							tempWinAmt = (iAmt)/100.00;


							g.setColor(Color.CYAN);
							g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 8));

							// The line amount and number show only outside free spins; the symbol
							// name is written over the gap after "Win On".
							if(freespins <= 0 && freespinWin<=0 ){
								g.drawString("Win On                =   " + tempWinAmt +"     Line No : "+ wonLines[indexDisplayWinLine],(int)(350*maxWidth) ,(int)(490 *maxHeight));
								if(wonIconLen[indexDisplayWinLine] == 8){
									g.drawString("J",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 9){
									g.drawString("TEN",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 10){
									g.drawString("NINE",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 5){
									g.drawString("A",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 7){
									g.drawString("Q",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 6){
									g.drawString("K",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 0){
									g.drawString("WILD",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 1){
									g.drawString("FAIRY",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 2){
									g.drawString("COINS",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 2){
									g.drawString("COINS",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 3){
									g.drawString("WITCH",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
								else if(wonIconLen[indexDisplayWinLine] == 4){
									g.drawString("CHEST",(int)(410*maxWidth) ,(int)(490 *maxHeight));
								}
							}
						}else{
							// After 80 frames, move to the next line. After the last line,
							// counterNo counts full passes and picks the follow-up: a carpet bonus
							// stops the lines, free spins start after the first pass, and a genie
							// or monkey stage starts after the second.
							if(indexDisplayWinLine < countWinningLines){
								if(indexDisplayWinLine + 1 <countWinningLines){
									indexDisplayWinLine++;
								}else{
									indexDisplayWinLine = 0;
									counterNo++;
									if("true".equals(carpetBonusFlag)){
										
										stopAnim = true;
									}
									if(freespins>0 && "false".equals(carpetBonusFlag) && (counterNo>=1)){
										freespinAnim=true;
									}
									if(freespins<=0 && "false".equals(carpetBonusFlag) && "true".equals(genieStage) && (counterNo>1)){
										genieStageAnim =true;
									}
									if(freespins<=0 && "false".equals(carpetBonusFlag) && "false".equals(genieStage) && "true".equals(monkeyStage) && (counterNo>1)){
										monkeyStageAnim =true;
									}
								}
							}else{
								// Reached when the index is not below the line count, e.g. when no
								// lines won; the line display then stops.
								indexDisplayWinLine = 0;
								stopAnim = true;
							}
							counterDisplayWinLine = 0;
						}
					}else{
						// Carpet animation along the row of the first-column wild. carpetX starts
						// at the first column's x (151) and gains 5 per frame, so it passes 778,
						// the end test against cell 14's x of 678 plus 100, after 126 frames.
						if(wonLines!=null && showLines && stopAnim && !finishedAnim){
							positionWild = getCarpetPos(resultIcons);
							int y1 = 0, xx1=0;
							if(positionWild == 1)
							{
								y1 = _posResultIcons[0][1];
								xx1=_posResultIcons[1][0];
							}
							else if(positionWild == 2)
							{
								y1 = _posResultIcons[5][1];
								xx1=_posResultIcons[6][0];
							}
							else if(positionWild == 3)
							{
								y1 = _posResultIcons[10][1];
								xx1=_posResultIcons[11][0];
							}
							// Carpet image frames cycle 10 to 39.
							counterCarpet++;
							if(counterCarpet >= 40)
								counterCarpet = 10; 
							carpetX+=5;
							carpetAnim = Utils.getIcon("images/RainForest/IconAnim/0/"+counterCarpet+".png");
							carpetAnim.setImage(Scalr.resize(carpetAnim, (int)(230*maxWidth), 
											(int)(230*maxHeight), null));
							carpetAnim.paintIcon(c, g, (int)((carpetX-10)*maxWidth),(int)((y1-15)*maxHeight));
							g.setColor(Color.WHITE);
							
							g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 26 : 17));
							// Each threshold the carpet passes reveals one more bonus box, up to
							// four, placed 150 design pixels apart from the second column.
							if(carpetX >285)
								counterPaint=1;
							if(carpetX >435)
								counterPaint=2;
							if(carpetX >580)
								counterPaint=3;
							if(carpetX >730){
								counterPaint=4;
							}
							for(int i=0; i<counterPaint; i++)
							{
								box.setImage(Scalr.resize(box, (int)(63*maxWidth), 
												(int)(26*maxHeight), null));
								box.paintIcon(c, g,(int)((xx1+(i*150)+50)*maxWidth),(int)((y1+62)*maxHeight));
								g.drawString(carpetBonus[i]+"",(int)((xx1+(i*150)+54)*maxWidth),(int)((y1+80)*maxHeight));
							}
							// Once the carpet has crossed the reels, take is enabled again and any
							// pending free spins, genie or monkey stage is released; finishedAnim
							// keeps this from running twice.
							if((carpetX- 100) >= _posResultIcons[14][0] && !finishedAnim){
								if(freespins>0)
									freespinAnim=true;
								if(genieStage.equals("true"))
									genieStageAnim =true;
								if(monkeyStage.equals("true"))
									monkeyStageAnim = true;
								takeEnabled=true;
								finishedAnim=true;
							}
							
						}else{
							// Same carpet animation for a result with a carpet bonus but no
							// winning lines; here every row's boxes start from the second column's
							// x (285).
							if(carpetBonusFlag.equals("true") && showLines && wonLines==null && !finishedAnim){
								positionWild = getCarpetPos(resultIcons);
								int y1 = 0, xx1=0;
								if(positionWild == 1)
								{
									y1 = _posResultIcons[0][1];
									xx1=_posResultIcons[11][0];
								}
								else if(positionWild == 2)
								{
									y1 = _posResultIcons[5][1];
									xx1=_posResultIcons[11][0];
								}
								else if(positionWild == 3)
								{
									y1 = _posResultIcons[10][1];
									xx1=_posResultIcons[11][0];
								}
								counterCarpet++;
								if(counterCarpet >= 40)
									counterCarpet = 10; 
								carpetX+=5;
								carpetAnim = Utils.getIcon("images/RainForest/IconAnim/0/"+counterCarpet+".png");
								carpetAnim.setImage(Scalr.resize(carpetAnim, (int)(230*maxWidth), 
												(int)(230*maxHeight), null));
								carpetAnim.paintIcon(c, g, (int)((carpetX-10)*maxWidth),(int)((y1-15)*maxHeight));
								g.setColor(Color.WHITE);
								
								g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 26 : 17));
								if(carpetX >285)
									counterPaint=1;
								if(carpetX >435)
									counterPaint=2;
								if(carpetX >580)
									counterPaint=3;
								if(carpetX >730){
									counterPaint=4;
								}
								for(int i=0; i<counterPaint; i++)
								{
									box.setImage(Scalr.resize(box, (int)(63*maxWidth), 
													(int)(26*maxHeight), null));
									box.paintIcon(c, g,(int)((xx1+(i*150)+50)*maxWidth),(int)((y1+62)*maxHeight));
									g.drawString(carpetBonus[i]+"",(int)((xx1+(i*150)+54)*maxWidth),(int)((y1+80)*maxHeight));
								}
								if((carpetX-100) >= _posResultIcons[14][0] && !finishedAnim){
									if(freespins>0)
										freespinAnim=true;
									if(genieStage.equals("true"))
										genieStageAnim =true;
									if(monkeyStage.equals("true"))
										monkeyStageAnim = true;
									takeEnabled=true;
									finishedAnim=true;
								}
							}else{
								// With no line wins, the genie stage starts after the scatters
								// have blinked through two full cycles.
								if(genieStage.equals("true") && showLines && (wonLines==null) && !finishedAnim && allowGenie && countBlink == 2){
									genieStageAnim =true;
									allowGenie = false;
									counterDisplayScat = 0;
									countBlink = 0;
								}
							}
						}


					}

					// Scatter animation over every scatter cell. The frame advances after seven
					// steps of its sub-counter, and the sub-counter moves once per scatter per
					// frame, so more scatters animate faster. It resets to the first frame while a
					// COLLECT is selected.
					if(numScatter>0 && showLines){
						for(int k=0; k<numScatter; k++){
							IconAnim = Utils.getIcon("images/RainForest/IconAnim/S/"+counterDisplayScatIconAnim+".png");
								IconAnim.setImage(Scalr.resize(IconAnim, (int)(101*maxWidth), 
												(int)(101*maxHeight), null));
								IconAnim.paintIcon(c, g, (int)(_posResultIcons[posScatter[k]][0]*maxWidth),(int)((_posResultIcons[posScatter[k]][1])*maxHeight));
								
							if(selectedVPOption != COLLECT){
								if(counterDisplayScatIconAnim < 29){
									if(counterDisplayScatIconAnim1 == 6){
										counterDisplayScatIconAnim1 = 0;
										counterDisplayScatIconAnim++;
									}else{
										counterDisplayScatIconAnim1++;
									}
								}else{
									counterDisplayScatIconAnim = 0;
								}
							}else{
								counterDisplayScatIconAnim=0;
							}
						}
						
					}
					
					// counterDisplayScat counts frames of a scatter blink cycle. Reaching 250
					// marks one more full cycle and allows the genie, and the next frame restarts
					// at 0. It is paused while a request is pending.
					if((numScatter>0) && (showLines) && !(flagResponseAwaited) ){
						if(counterDisplayScat<250){
							counterDisplayScat++;
							if(counterDisplayScat==250){
								countBlink++;
								allowGenie = true;
							}
						}else{
							counterDisplayScat=0;
						}
					}

				}
				else {
					// for initial display
					if(!(flagResponseAwaited)){
						// Before any result, a fixed grid shows symbols 0 to 8 and then 0 to 5
						// again, because indexes from 9 on are wrapped back by 9.
						for(int i=0; i<15; i++){
							int j=i;
							if(j >= 9)
								j -= 9;
							ImageIcon tempIcon = getIcon(j);
							tempIcon.paintIcon(c, g, (int)((_posResultIcons[i][0]-x)*maxWidth),(int)((_posResultIcons[i][1]-y)*maxHeight));

						}
					}
				}
				// A two-digit free spin count is drawn further left so it stays centred.
				if(freespins>0 && freespinAnim){
					g.setColor(Color.YELLOW);
					g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 115 : 87));
					if(freespins>9)
						g.drawString(freespins+"",(int)(460*maxWidth) ,(int)(545*maxHeight)); 
					else
						g.drawString(freespins+"",(int)(485*maxWidth) ,(int)(545*maxHeight)); 

				}
				
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(bottomPanel.currentBet3) + "", (int)(880*maxWidth) ,(int)(130*maxHeight));
				// The win value is hidden during bonus stages, which draw their own totals. The
				// win or try-again banner follows winamt, and the sound plays once because tempWin
				// is cleared right away.
				if(showResult && showLines){
					if(!(genieStageAnim || monkeyStageAnim)){
						g.setColor(Color.WHITE);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
						g.drawString((winDisplay)+ "",(int)(880*maxWidth) ,(int)(215*maxHeight));
					}
					if(winamt>0){
						winMessage.paintIcon(c, g, (int)(860*maxWidth), (int)(355*maxHeight));

					} else if(winamt==0 && totalBet>0){
						tryMessage.paintIcon(c, g, (int)(860*maxWidth), (int)(355*maxHeight));
					}

					SoundManager.loopTest();

					if(tempWin != 0 ){

						if(tempWin > 0){
							tempWin = 0;
							owner.tryPlayEffect(SoundManager.WIN);
						}else{
							tempWin  = 0;
							owner.tryPlayEffect(SoundManager.tryAgain);
						}

					}
				}
			}

			g.setColor(Color.YELLOW);
			g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 18 : 8));

			if(showOrder == 0){

				owner.cb.setVisible(true);

				// Before the first result the hint depends on the bet: below 60 it suggests the
				// arrow keys, otherwise it says how to spin.
				if(!showResult && betOrder!=3){
					if(bottomPanel.currentBet3 < 60){
						g.drawString("UP and DOWN key -- +/- play amt",(int)(350*maxWidth) ,(int)(490 *maxHeight));
					}
					else
						g.drawString("Click BET or Enter key to start",(int)(350*maxWidth) ,(int)(490 *maxHeight));
				}

			}else if(showOrder == 1){
				payTable.paintIcon(c, g, 0, 0);
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(bottomPanel.currentBet3) + "", (int)(880*maxWidth) ,(int)(130*maxHeight));
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));
				owner.cb.setVisible(false);
			}else if(showOrder == 2){
				payLines.paintIcon(c, g, 0, 0);
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(bottomPanel.currentBet3) + "", (int)(880*maxWidth) ,(int)(130*maxHeight));
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));
			}else if(showOrder == 3) {

				payTable2.paintIcon(c, g, 0, 0);
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(bottomPanel.currentBet3) + "", (int)(880*maxWidth) ,(int)(130*maxHeight));
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));

			}else if(showOrder == 4) {

				payLines2.paintIcon(c, g, 0, 0);
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(bottomPanel.currentBet3) + "", (int)(880*maxWidth) ,(int)(130*maxHeight));
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));

			}

			if(flagChipsUpdate)
				imgRefChips.paintIcon(c, g, (int)(850*maxWidth), (int)(360*maxHeight));	

			g.setColor(Color.WHITE);
			g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));


			if(players[0].getPlayerChips()>= 1000000){
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 13));
			}

			// The shown balance already has the pending bet, tempBet, taken off; DEAL clears
			// tempBet when it really deducts the bet.
			if(showOrder == 0 && !monkeyStageAnim)
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips() - tempBet)+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));


			t2=System.currentTimeMillis();
			// Autospin step: ten seconds after t3, the time of the last result or of the last auto
			// spin, paint selects DEAL, sends it and restarts the reel blur. Resetting t3 keeps it
			// from firing on the next frame.
			if(spinFlag && (t2-t3>10000) && spinFlag && autospin>0){
				selectedVPOption = DEAL;
				doSelectedAction();
				for(int i=0; i<5; i++) {
					displayBlurred[i].setVisible(true);
				}
				counterDisplayIcons=0;
				t3=System.currentTimeMillis();

			}

			// Genie stage: the request is sent once, then 15 flowers cover the reels. A picked
			// flower, stored as its 1-based number in clicked, shows the bonus at that pick's
			// index. Flowers are numbered from 1, so the zero-filled unused slots of clicked never
			// match.
			if(genieStageAnim){
				if(!genieRequestSent){
					genieRequestSent = true;
					selectedVPOption = GENIESTAGE;
					doSelectedAction();
				}
				
				slotsback.paintIcon(c, g, 0, 0);
				owner.cb.setVisible(false);
				g.setColor(Color.WHITE);
				g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
				g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(865*maxWidth) ,(int)(295*maxHeight));

				// The genie animation counter advances once every five frames.
				if(counterGenie<4)
					counterGenie++;
				else{
					counterGenieAnim++;
					counterGenie=0;
				}
				takeEnabled=false;
				for(int i=0; i<15; i++){
					flower1.paintIcon(c, g, (int)(_posResultIcons[i][0]*maxWidth),(int)(_posResultIcons[i][1]*maxHeight));

				}
				for(int i=1; i<16; i++){
					if(!notInArray(clicked, i))
					{
						flower2.paintIcon(c, g, (int)(_posResultIcons1[i-1][0]*maxWidth),(int)(_posResultIcons1[i-1][1]*maxHeight));
						g.setColor(Color.YELLOW);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 15 : 17));
						box.paintIcon(c, g, (int)((_posResultIcons1[i-1][0]+20)*maxWidth),(int)((_posResultIcons1[i-1][1]+80)*maxHeight));
						g.drawString(genieBonus[getPosition(clicked,i)]+"",(int)((_posResultIcons1[i-1][0]+25)*maxWidth) ,(int)((_posResultIcons1[i-1][1]+100)*maxHeight));
						takeEnabled=true;
						showLines=true;
						showResult = true;
						g.setColor(Color.WHITE);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 17 : 17));
						// After the final pick (counter equal to genieBonus.length - 2), winamt2
						// is set to the scatter, bonus and line wins added together, so the coming
						// count-up pays them all. With four values, picks 0 to 2 are shown and
						// genieBonus[3] is the total.
						if(winamt>0 && counter == genieBonus.length-2){
							winamt2 = winScatter + winamt + totalWinOnLines;
							g.drawString(""+com.agneya.util.Utils.trimTrailingZero(winScatter + winamt + totalWinOnLines),(int)(890*maxWidth) ,(int)(215*maxHeight));
						}
					}	

					if(counter == genieBonus.length-2){
						g.setColor(Color.YELLOW);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 24 : 15));	
						g.drawString("you won =  "+genieBonus[genieBonus.length-1],(int)(350*maxWidth) ,(int)(485 *maxHeight));
					}




					if(winamt>0 && counterBlink<30 && genieStageAnim && counter == genieBonus.length-2){ 
						take_mo.paintIcon(c, g, (int)(855 * maxWidth), (int)(410 * maxHeight));
					}




				}
			}

			// free spins are played one after another, once the granting spin's lines or carpet were shown
			if(freespins>0 && freespinAnim && counterDisplayIcons>=300 && !flagResponseAwaited && selectedVPOption==0){
				// selectedVPOption must be 0 as well, so a free spin never replaces an option the
				// player has already selected.
				selectedVPOption = FREESPIN;
				doSelectedAction();
			}

			// Monkey stage: the request is sent once, the line display is dropped and the reel
			// clock jumps past the stop sequence. Each picked target plays 25 animation frames,
			// one every six frames, for the monkey last chosen (clickedMe[counterClickedMe]), and
			// then reveals each picked value in a box.
			if(monkeyStageAnim){
				if(!monkeyRequestSent){
					monkeyRequestSent = true;
					selectedVPOption = MONKEYSTAGE;
					doSelectedAction();
					wonLines = null;
					counterDisplayIcons=301;
				}
				for(int i=1; i<5; i++){
					if(counterClickedMe<=(monkeyBonus.length-2) && !notInArray(clickedMe, i)){

						if(counterMonkey<25){
							if(counterMonkeyAnim==5){
								counterMonkeyAnim=0;
								counterMonkey++;

							}else{
								counterMonkeyAnim++;
							}

							if(counterMonkey<25){
								monkeyAnim[clickedMe[counterClickedMe]-1][counterMonkey].paintIcon(c, g, 0, 0);
							}else{
								monkeyAnim[0][0].paintIcon(c, g, 0, 0);
							}


						}else{
							monkeyAnim[0][0].paintIcon(c, g, 0, 0);

							box.setImage(Scalr.resize(box, (int)(70*maxWidth), 
											(int)(26*maxHeight), null));

							g.setColor(Color.YELLOW);
							g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 26 : 17));
							box.paintIcon(c, g, (int)((_posClickMe[i-1][0]+50)*maxWidth),(int)((_posClickMe[i-1][1]+50)*maxHeight));
							g.drawString(monkeyBonus[getPosition(clickedMe,i)]+"",(int)((_posClickMe[i-1][0]+57)*maxWidth) ,(int)((_posClickMe[i-1][1]+68)*maxHeight));
							takeEnabled=false;


							// With five monkey values, four picks end at counterClickedMe 3, and
							// monkeyBonus[4] is shown as the credited total.
							if(counterClickedMe==monkeyBonus.length-2){
								g.setColor(Color.YELLOW);
								g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 20 : 17));	

								g.drawString("Monkey has Given you "+monkeyBonus[monkeyBonus.length-1]+" Credits",(int)(290*maxWidth) ,(int)(460 *maxHeight));

								takeEnabled=true;
								showLines=true;
								showResult = true;
								g.drawString(""+monkeyBonus[monkeyBonus.length-1],(int)(30*maxWidth) ,(int)(215*maxHeight));

								g.drawString(com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips())+ "", (int)(18*maxWidth) ,(int)(300*maxHeight));

							}


						}

					}else{
						if(counterMonkey==25 || counterMonkey == 0)
							monkeyAnim[0][0].paintIcon(c, g, 0, 0);	
					}
					// While picks remain, the prompt shows how many targets have been clicked so
					// far.
					if(counterClickedMe<monkeyBonus.length-2){
						g.setColor(Color.YELLOW);
						g.setFont(new Font("Verdana",Font.BOLD, (ClientRoom.screenSize.width>1024) ? 22 : 15));	
						g.drawString("You Have Clicked "+(counterClickedMe+1)+" ClickME To Win Bonus ",(int)(290*maxWidth) ,(int)(460 *maxHeight));
					}
				}

				g.setColor(Color.YELLOW);
				g.setFont(new Font("Verdana",Font.BOLD,(ClientRoom.screenSize.width>1024) ? 25 : 17 )); 
				g.drawString("",(int)(30*maxWidth) ,(int)(215 *maxHeight));



				if(monkeyStageAnim && counterClickedMe == 4 && mouseoverVPOption == TAKEON){ 
					take_mo.paintIcon(c, g, (int)(855 * maxWidth), (int)(410 * maxHeight));
				}

			}

			gameHist.paintIcon(c, g, (int)(920*maxWidth), (int)(520*maxHeight));


			// The autospin plus and minus icons show only when the autospin checkbox is on and the
			// reels screen is active.
			if(owner._autoSpin != 0){
				if(showOrder == 0){
					minus.paintIcon(c, g, (int)(227*maxWidth), (int)(511*maxHeight));
				}
			}
			if(owner._autoSpin != 0){
				if(showOrder == 0){
					plus.paintIcon(c, g, (int)(306*maxWidth), (int)(511*maxHeight));
				}
			}	



			box1.paintIcon(c, g, (int)(1*maxWidth), (int)(85*maxHeight));
			g.setFont(new Font("Verdana",Font.BOLD,(ClientRoom.screenSize.width>1024) ? 20 : 15 ));
			
			// A global jackpot win replaces the broadcast jackpot value in the corner box.
			if(globalJackpotWon<=0){
				g.drawString("Jackpot",(int)(20*maxWidth) ,(int)(110*maxHeight));
				g.drawString(""+jackpotBroadcast,(int)(40*maxWidth) ,(int)(133*maxHeight));
			}else{
				g.setColor(Color.GREEN);
				g.drawString("Jackpot Won",(int)(20*maxWidth) ,(int)(115*maxHeight));
				g.drawString(""+globalJackpotWon,(int)(40*maxWidth) ,(int)(140*maxHeight));
				g.setColor(new Color(244,252, 6));
			}




			owner.repaint();

		}catch(Exception exe){
			exe.printStackTrace();


		}
	}	

	/**
	 * Returns the index of i in values, or 0 when i is absent, so a missing value reads the same
	 * slot as the first pick.
	 */
	private int getPosition(int[] values, int i) {
		for(int j=0; j<values.length; j++){
			if(values[j]==i){
				return j;
			}
		}
		return 0;
	}

	/**
	 * Looks down the first column (cells 0, 5 and 10) for symbol code 0 and returns its row from 1
	 * to 3, top row first; 0 means no such cell.
	 */
	private int getCarpetPos(int[] icons) {
		if(icons[0]==0){
			return 1;
		}else if(icons[5]==0){
			return 2;
		}else if(icons[10]==0){
			return 3;
		}
		return 0;
	}

	private void paintSequence(int i, int j){

	}

	/**
	 * Maps symbol codes 0 to 9, 15 and 16 to their preloaded images; any other code gives null.
	 */
	private ImageIcon getIcon(int num){
		if(num == 0){
			return IconWild;
		}else if(num == 1){
			return Icon1M;
		}else if(num == 2){
			return Icon50K;
		}else if(num == 3){
			return Icon25K;
		}else if(num == 4){
			return Icon10K;
		}else if(num == 5){
			return IconA;
		}else if(num == 6){
			return IconK;
		}else if(num == 7){
			return IconQ;
		}else if(num == 8){
			return IconJ;
		}else if(num == 9){
			return IconT;
		}else if(num == 15){
			return IconS;
		}else if(num == 16){
			return Icon9;
		}
		return null;
	}

	/**
	 * Each entry of strWinOnpayBlink has the form "icon'count'order". It matches when the icon
	 * equals numIcon and countIcon is the count minus an offset of 1 for icons 0 and 1, 2 for
	 * icons 2, 3 and 10, and 3 for all others. For example "5'4'0" matches numIcon 5 with
	 * countIcon 1. Orders other than 0 and 1 never match, and nothing matches once the win is
	 * taken.
	 */
	private boolean checkIfNeedsBlink(int numIcon, int countIcon){

		if(strWinOnpayBlink == null)
			return false;
		if(isTaken)
			return false;
		for(int i=0; i<strWinOnpayBlink.length; i++){
			String[] parts = strWinOnpayBlink[i].split("'");
			int iconNo = Integer.parseInt(parts[0]);
			int countNo = Integer.parseInt(parts[1]);
			int order = Integer.parseInt(parts[2]);
			if(order==0){
				if(iconNo == 0 || iconNo == 1){
					if(iconNo == numIcon && (countNo-1) == countIcon){
						return true;
					}
				}else if(iconNo == 2 || iconNo == 3 || iconNo == 10){
					if(iconNo == numIcon && (countNo-2) == countIcon){
						return true;
					}
				}else{
					if(iconNo == numIcon && (countNo-3) == countIcon){
						return true;
					}
				}


			}else if(order==1){
				if(iconNo == 0 || iconNo == 1){
					if(iconNo == numIcon && (countNo-1) == countIcon){
						return true;
					}
				}else if(iconNo == 2 || iconNo == 3 || iconNo == 10){
					if(iconNo == numIcon && (countNo-2) == countIcon){
						return true;
					}
				}else{
					if(iconNo == numIcon && (countNo-3) == countIcon){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Blur strip for one reel: its thread steps through the strip images and repaints while
	 * displayBlurredImage is true.
	 */
	class DisplayBlurredImage extends JComponent implements Runnable {
		int startIndex =0;
		private int counterForBlur=0;
		public void paint(Graphics g) {
			// The width is the image width scaled by the height factor and the clip is 400 design
			// pixels tall, so only that part of the strip is drawn.
			Graphics gcopy = g.create(0, 0, (int)(imageBlurred[counterForBlur].getIconWidth()*maxHeight), (int)(400*maxHeight));
			imageBlurred[counterForBlur].paintIcon(this, gcopy, 0, 0);
			gcopy.dispose();
		}
		/**
		 * Every 5 ms startIndex goes up; when it reaches 8 (8 + 3 > 10) it resets and the image
		 * advances, so each image lasts eight steps. The image index can reach 20 before wrapping
		 * at the top of the loop, which matches the 21 entries of imageBlurred.
		 */
		public void run() {
			while(displayBlurredImage) {
				if(counterForBlur>19){
					counterForBlur=0;
				}
				startIndex++;
				if((startIndex+3)>10) {
					startIndex=0;
					counterForBlur++;
				}
				repaint();
				try {
					Thread.currentThread().sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Recomputes the hover code from the mouse position for paint's rollover images. Every
	 * rectangle is tested in order and the last match wins, so the BET1 test at the end overrides
	 * the others where they overlap.
	 */
	public void mouseMoved(int mouseX, int mouseY){

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		scrnsize = toolkit.getScreenSize();
		ClientConfig.MAXIMISED_SCREEN_WIDTH = scrnsize.width;
		ClientConfig.MAXIMISED_SCREEN_HEIGHT = scrnsize.height;
		double w = scrnsize.width;
		double h = scrnsize.height;


		double maxWidth=w/1000;
		double maxHeight=h/581;

		owner.setCursor(null);
		mouseoverVPOption = 0;	
		Rectangle r = null;

		r = null;
		r = new Rectangle((int)(200*maxWidth), (int)(100*maxHeight), (int)(100*maxWidth), (int)(50*maxHeight));

		r.getBounds().contains(mouseX,mouseY);

		// On the gamble screen, collect and the red and black hovers count only while a win and a
		// bet exist and no deal is selected.
		if(showOrder == 5){
			r = new Rectangle((int)(413*maxWidth), (int)(485*maxHeight), (int)(171*maxHeight), (int)(56*maxHeight));

			if(r.getBounds().contains(mouseX,mouseY)){
				if(showOrder == 5 && (selectedVPOption == 0 || selectedVPOption == GAMBLEBLACK || selectedVPOption == GAMBLERED ) 
						&& showLines && (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0){
					mouseoverVPOption = COLLECT;
				}
			}

			r = new Rectangle( (int)(249*maxWidth), (int)(202*maxHeight), (int)(120*maxHeight), (int)(111*maxHeight));
			if(r.getBounds().contains(mouseX,mouseY)){
				if(showOrder == 5 && showLines 
						&& (selectedVPOption == GAMBLEBLACK || selectedVPOption == GAMBLERED || selectedVPOption == 0) 
						&& (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0){
					mouseoverVPOption = GAMBLERED;
				}
			}
			r = new Rectangle((int)(612*maxWidth), (int)(202*maxHeight), (int)(120*maxHeight), (int)(111*maxHeight));
			if(r.getBounds().contains(mouseX,mouseY)){
				if(showOrder == 5 && showLines 
						&& (selectedVPOption == GAMBLEBLACK || selectedVPOption == GAMBLERED || selectedVPOption == 0) 
						&& (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0){
					mouseoverVPOption = GAMBLEBLACK;
				}
			}
		}

		// On the reels screen, a pending gamble option limits hovering to take; otherwise the
		// bottom panel buttons are tested.
		if(showOrder == 0){
			if(canGambleOption){
				r = new Rectangle((int)(885*maxWidth), (int)(410*maxHeight), take_mo.getIconWidth(), take_mo.getIconHeight());
				if(r.getBounds().contains(mouseX,mouseY)){//collect
					mouseoverVPOption = TAKEON;
				}
			}else{

				r = new Rectangle((int)(45*maxWidth), (int)(475*maxHeight), (int)(120*maxHeight), (int)(53*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY)){//Pay Table
					mouseoverVPOption = PAYTABLE;
				}

				r = new Rectangle((int)(590*maxWidth), (int)(464*maxHeight), (int)(63*maxHeight), (int)(35*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY) && showLines && (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0){
					mouseoverVPOption = GAMBLEPLAY;
					owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
				}

				r = new Rectangle((int)(757*maxWidth), (int)(491*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY) && showLines && betOrder != 1){//deal
					mouseoverVPOption = DEAL;
				}

				r = new Rectangle((int)(476*maxWidth), (int)(493*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY) && showLines){ //Bet 1
					mouseoverVPOption = BET1;
				}

				r = new Rectangle((int)(333*maxWidth), (int)(493*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY) && showLines){ //clear
					mouseoverVPOption = CLEAR;
				}
			}
		} else if(showOrder == 1){

		}else if(showOrder == 2){ 
			r = new Rectangle((int)(169*maxWidth), (int)(513*maxHeight), (int)(89*maxWidth), (int)(53*maxHeight));
			if(r.getBounds().contains(mouseX,mouseY)){//Pay Table
				mouseoverVPOption = PAYTABLE;
			}
		}

		// The minus and plus hovers are tested on every screen, using the icons' own sizes scaled
		// to the screen.
		r = new Rectangle( (int)(227*maxWidth), (int)(511*maxHeight), (int)(minus.getIconWidth()*maxWidth), (int)(minus.getIconHeight()*maxHeight));
		if(r.getBounds().contains(mouseX,mouseY)){ // minus
			mouseoverVPOption = MINUS;
		}

		r = new Rectangle((int)(306*maxWidth), (int)(511*maxHeight), (int)(plus.getIconWidth()*maxWidth), (int)(plus.getIconHeight()*maxHeight));
		if(r.getBounds().contains(mouseX,mouseY)){ //  plus
			mouseoverVPOption = PLUS;
		}

		r = new Rectangle((int)(613*maxWidth), (int)(493*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
		if(r.getBounds().contains(mouseX,mouseY)){ 
			mouseoverVPOption = BET1;
		}

		owner.repaint();
	}		



	RainForestPlayAction dealba = null;
	/**
	 * dealba keeps the last DEAL action sent.
	 */
	RainForestPlayAction takeba = null;
	private boolean allowTake = false;
	private boolean isPopUp = false;
	/**
	 * tempBet is the bet shown as pending, which paint subtracts from the balance it displays.
	 * flagBet marks that a bet was built by input and decides nothing beyond that in the shown
	 * code.
	 */
	private static double tempBet = 0.0;

	private static boolean flagBet = false;		
	private static String movedetails;
	/**
	 * jackpotBroadcast is the value on screen. tempJackpotBroadcast holds a newer one that arrived
	 * while reels were spinning and is shown once they stop.
	 */
	static double jackpotBroadcast=0;
	static double tempJackpotBroadcast=0;
	double globalJackpotWon=0;


	/**
	 * Records a popup trigger press; the next click on the add-bet area then subtracts 5 instead
	 * of adding, and mouseClicked clears the mark.
	 */
	public void mousePressed(MouseEvent e){
		if(e.isPopupTrigger()){
			isPopUp = true;
		}
	}


	public void clearArray(){
	}

	/**
	 * Returns the 0-based grid cell whose flower holds the point, or -1. Callers add 1, so a miss
	 * becomes 0, which the zero-filled clicked array already contains and therefore rejects.
	 */
	public int flowerClicked(int mouseX, int mouseY){
		Rectangle r=null;
		for(int i=0; i<15; i++){
			r = new Rectangle((int)(_posResultIcons1[i][0]*maxWidth), (int)(_posResultIcons1[i][1]*maxHeight), (int)(100*maxWidth), (int)(100*maxHeight));
			if(r.getBounds().contains(mouseX,mouseY)){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Handles a click in three layers: game controls (only with no chip refresh pending, the reels
	 * settled, no bet in flight and no payout running), then refresh, payout-skip and bonus pick
	 * areas, and finally doSelectedAction to send whatever option was chosen.
	 */
	public void mouseClicked(int mouseX, int mouseY) {

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		scrnsize = toolkit.getScreenSize();
		ClientConfig.MAXIMISED_SCREEN_WIDTH = scrnsize.width;
		ClientConfig.MAXIMISED_SCREEN_HEIGHT = scrnsize.height;
		double w = scrnsize.width;
		double h = scrnsize.height;

		double maxWidth=w/1000;
		double maxHeight=h/581;
		Rectangle r = null;

		if((!flagChipsUpdate)){

			if(showLines && !betPressed && payoutState==0.1){
				if (isMaximized){
					// The rules icon opens the game rules page in a browser.
					r = new Rectangle((int)(920*maxWidth),(int)(480*maxHeight), gameRules.getIconWidth(), gameRules.getIconHeight());
				} else {
					r = new Rectangle(920, 480, gameRules.getIconWidth(), gameRules.getIconHeight());
				}
				if (r.getBounds().contains(mouseX,mouseY)) {
					OpenBrowser.openURL("http://www.casino.example/gamerules/RainForest.html");
				}
				// Take on the gamble screen is allowed only when nothing else is selected, a bet
				// and a win exist, take is enabled, no payout runs, and there are no free spins or
				// autospin.
				if (showOrder == 5) {
					r = new Rectangle((int)(885*maxWidth), (int)(410*maxHeight), (int)(171*maxHeight), (int)(56*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)  && isSelected == 0){
						if(showOrder == 5 && (selectedVPOption == 0 || selectedVPOption == GAMBLEBLACK || selectedVPOption == GAMBLERED ) 
								&& showLines && (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0 && takeEnabled && payoutState==0.1 && freespins <=0 && !spinFlag){
							isSelected = 0;
							selectedVPOption = COLLECT;
							genieStageAnim =false;
							flagBet = false;
						}
					}
				}

				if(showOrder == 0){
					if(!canGambleOption){
						r = new Rectangle((int)(885*maxWidth), (int)(410*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
						// Take on the reels screen also needs the scatter step settled: a genie
						// stage on screen, no scatters, or allowTake set by a genie result.
						if(r.getBounds().contains(mouseX,mouseY) && showLines && (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 
								&& winamt > 0 && takeEnabled && (payoutState==0.1) && freespins <= 0 && (genieStageAnim && autospin>=0 || numScatter==0 || allowTake) && (!spinFlag || genieStageAnim)){ // collect
							selectedVPOption = COLLECT;
							genieStageAnim =false;
							flagBet = false;
						}
						r = new Rectangle((int)(745*maxWidth), (int)(473*maxHeight), (int)(75*maxHeight), (int)(53*maxHeight));
						// Spin needs no free spins, no autospin, no genie stage and no win waiting
						// to be counted. The bet must be at least 5 (above 4) and covered by the
						// balance; with autospin on, spinFlag starts the run.
						if(r.getBounds().contains(mouseX,mouseY) && betOrder != 1 && freespins <= 0 && !spinFlag && genieStage.equals("false")  && (Double.parseDouble(winDisplay) <= 0)){ //deal
							if(bottomPanel.currentBet3>4){
								if(bottomPanel.currentBet3<=players[0].getPlayerChips()){
									tempBet = 0.0; 

									selectedVPOption = DEAL;
									betOrder=3;  
									if(autospin>0) 
										spinFlag = true;  
								}else{
									bottomPanel.currentBet3 = 0.0; 
									tempBet = 0.0;	
									flagBet = false;
									JOptionPane.showMessageDialog(owner, "Insufficient funds for repeating the previous play");
								}
							}else{
								JOptionPane.showMessageDialog(null, "Min play amount is 5");
							}
						}
						r = new Rectangle((int)(61*maxWidth), (int)(491*maxHeight), (int)(89*maxWidth), (int)(53*maxHeight));
						if(r.getBounds().contains(mouseX,mouseY) && !spinFlag){ //Pay table
							showOrder = 1;
						}

						// The add-bet area changes the bet in steps of 5 up to 1000 while at least
						// 5 chips stay unbet, e.g. a balance of 100 with a bet of 95 allows 100. A
						// popup-trigger click lowers it by 5 instead.
						selectedBetLine = 0;
						r = new Rectangle((int)(613*maxWidth), (int)(493*maxHeight), (int)(75*maxWidth), (int)(53*maxHeight));
						if(r.getBounds().contains(mouseX,mouseY)  && !spinFlag && (Double.parseDouble(winDisplay) <= 0)){ //Add Bet 1
							if(players[0].getPlayerChips() - bottomPanel.currentBet3 >= 5 && !isPopUp){

								if(bottomPanel.currentBet3+5<=1000){		
									bottomPanel.currentBet3 +=5;
									tempBet = bottomPanel.currentBet3;
									flagBet = true;
									owner.tryPlayEffect(SoundManager.CHIPS_BETTING);
								}else{
									JOptionPane.showMessageDialog(owner, "Maximum play amount is 1000.");
								}
							}else if( (players[0].getPlayerChips() - bottomPanel.currentBet3) >= 0 && isPopUp){
								if(bottomPanel.currentBet3>0){
									bottomPanel.currentBet3 -= 5;
									tempBet = bottomPanel.currentBet3;
									owner.tryPlayEffect(SoundManager.CHIPS_BETTING);

								}else{
									flagBet = false;
								}
							}else{

								// When the bet already exceeds the balance, it is cleared.
								bottomPanel.currentBet3 = 0;
								flagBet = false;
								tempBet = bottomPanel.currentBet3;
							}

						}

						// Bet max sets 1000 when the balance has at least 1000, otherwise the
						// whole balance cut to an integer, e.g. 742.50 becomes 742.
						r = new Rectangle((int)(476*maxWidth), (int)(493*maxHeight), (int)(75*maxWidth), (int)(51*maxHeight));
						if(r.getBounds().contains(mouseX,mouseY) && !spinFlag && (Double.parseDouble(winDisplay) <= 0) && players[0].getPlayerChips() - bottomPanel.currentBet3 >= 5){ // bet max
							if(bottomPanel.currentBet3<=1000 && players[0].getPlayerChips()>=1000){

								bottomPanel.currentBet3 = 1000;
								tempBet = bottomPanel.currentBet3;
								flagBet = true;
								owner.tryPlayEffect(SoundManager.CHIPS_BETTING);
							}else if(players[0].getPlayerChips()<1000){
								bottomPanel.currentBet3 = (int) players[0].getPlayerChips();
								tempBet = bottomPanel.currentBet3;
								flagBet = true;
							}
						}
					}

					// Clear empties the bet under the same conditions that spin needs.
					r = new Rectangle((int)(363*maxWidth), (int)(493*maxHeight), (int)(75*maxWidth), (int)(53*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY) && bottomPanel.currentBet3 > 0 && betOrder != 1 && freespins <= 0 && !spinFlag && genieStage.equals("false") && (Double.parseDouble(winDisplay) <= 0)){ // clear
						bottomPanel.currentBet3 = 0;
						tempBet = 0;
					}


					// Autospin goes up by 10 to a limit of 50 and down by 10 to zero, and only
					// while no run is active and the bet is covered.
					r = new Rectangle((int)(306*maxWidth), (int)(511*maxHeight), (int)(22*maxWidth), (int)(22*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY) && (Double.parseDouble(winDisplay) <= 0) && !spinFlag){ // autospin plus
						if(autospin <50 && (bottomPanel.currentBet3<=players[0].getPlayerChips()))
							autospin+=10;
						else if(autospin>=50)
							JOptionPane.showMessageDialog(owner, "Only 50 auto plays allowed..");
						else if(bottomPanel.currentBet3>players[0].getPlayerChips())
							JOptionPane.showMessageDialog(owner, "Insufficient Funds...");
					}
					r = new Rectangle((int)(227*maxWidth), (int)(511*maxHeight), (int)(22*maxWidth), (int)(22*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY) && (Double.parseDouble(winDisplay) <= 0) && !spinFlag && autospin>0 && (bottomPanel.currentBet3<=players[0].getPlayerChips())){ // autospin minus
						autospin-=10;
					}



				}else if (showOrder == 1){
					r = new Rectangle((int)(748*maxWidth), (int)(492*maxHeight), (int)(111*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=2;	
					}
					r = new Rectangle((int)(60*maxWidth), (int)(479*maxHeight), (int)(111*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=0;	
					}				
				} else if (showOrder == 2){
					r = new Rectangle((int)(60*maxWidth), (int)(479*maxHeight), (int)(111*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=0;	
					}
					r = new Rectangle((int)(494*maxWidth), (int)(490*maxHeight), (int)(484*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=3;	
					}				
				}else if (showOrder == 3){
					r = new Rectangle((int)(314*maxWidth), (int)(490*maxHeight), (int)(484*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=4;	
					}
					r = new Rectangle((int)(60*maxWidth), (int)(479*maxHeight), (int)(111*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=0;	
					}				
				}else if (showOrder == 4){
					r = new Rectangle((int)(314*maxWidth), (int)(490*maxHeight), (int)(484*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=1;	
					}
					r = new Rectangle((int)(60*maxWidth), (int)(479*maxHeight), (int)(111*maxWidth), (int)(50*maxHeight));
					if(r.getBounds().contains(mouseX,mouseY)){
						showOrder=0;	
					}				
				}

				r = new Rectangle((int)(920*maxWidth), (int)(520*maxHeight), gameHist.getIconWidth(), gameHist.getIconHeight());
				if (r.getBounds().contains(mouseX,mouseY) && showOrder!=5) {
					// The history window gets the HTML built so far.
					new GameHistory(owner.clientRoom, gameHistDisplayString);
				}
			}
		}
		if (isMaximized){
			r = new Rectangle((int)(850*maxWidth),(int)(360*maxHeight), imgRefChips.getIconWidth(), imgRefChips.getIconHeight());
		} else {
			r = new Rectangle(850, 360, imgRefChips.getIconWidth(), imgRefChips.getIconHeight());
		}
		// Accepts the balance the server sent with a null result; both branches of the flagBet
		// test write the same value.
		if(r.getBounds().contains(mouseX,mouseY) && flagChipsUpdate){

			flagChipsUpdate = false;
			if(flagBet)
				tot_amt_in_game = newValueChips;
			else
				tot_amt_in_game  = newValueChips;
			players[0].setPlayerChips(tot_amt_in_game);
			newValueChips = 0;
		}

		r = new Rectangle((int)(879*maxWidth), (int)(427*maxHeight), (int)(63*maxHeight), (int)(35*maxHeight));
		// A click on take during a count-up skips the rest: the balance jumps to the server value
		// and the game goes back to idle.
		if(r.getBounds().contains(mouseX,mouseY) && payoutState==0.9){	
			players[0].setPlayerChips(tot_amt_in_game);
			payoutState=0.1;
			owner.okToLeave=true;
			isSelected = 0;
			winamt2  = 0;
			showOrder = 0;
			takeEnabled=false;
			genieStageAnim =false;
			if(counter == genieBonus.length-2)
				autospin=autospinold;
		}
		
		// Genie picks: a click on a new flower stores its 1-based number in the next slot until
		// counter reaches clicked.length - 2; clicks on picked flowers or outside them are
		// ignored.
		if(genieStageAnim){
			if(counter<(clicked.length-2) && notInArray(clicked,flowerClicked(mouseX,mouseY)+1)){
				counter++;
				clicked[counter]=flowerClicked(mouseX,mouseY)+1;
			}
		}
		if(monkeyStageAnim ){
			// Monkey picks are taken only while no pick animation runs (counterMonkey 0 or 25) and
			// picks remain; each target can be chosen once, and choosing one restarts the
			// animation at frame 0.
			if((counterMonkey==0||counterMonkey==25) && counterClickedMe<monkeyBonus.length-2){
				r = new Rectangle((int)(_posClickMe[0][0]*maxWidth), (int)(_posClickMe[0][1]*maxHeight), (int)(147*maxWidth), (int)(96*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY)  && notInArray(clickedMe,1)){
					counterClickedMe++;
					clickedMe[counterClickedMe]=1;
					counterMonkey=0;
				}
				r = new Rectangle((int)(_posClickMe[1][0]*maxWidth), (int)(_posClickMe[1][1]*maxHeight), (int)(147*maxWidth), (int)(96*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY)  && notInArray(clickedMe,2)){
					counterClickedMe++;
					clickedMe[counterClickedMe]=2;
					counterMonkey=0;
				}
				r = new Rectangle((int)(_posClickMe[2][0]*maxWidth), (int)(_posClickMe[2][1]*maxHeight), (int)(147*maxWidth), (int)(96*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY)  && notInArray(clickedMe,3)){
					counterClickedMe++;
					clickedMe[counterClickedMe]=3;
					counterMonkey=0;
				}
				r = new Rectangle((int)(_posClickMe[3][0]*maxWidth), (int)(_posClickMe[3][1]*maxHeight), (int)(147*maxWidth), (int)(96*maxHeight));
				if(r.getBounds().contains(mouseX,mouseY)  && notInArray(clickedMe,4)){
					counterClickedMe++;
					clickedMe[counterClickedMe]=4;
					counterMonkey=0;
				}
			}
		}
		isPopUp = false;


		// Free spins are sent from paint, so clicks do not trigger an action while any remain.
		if(isSelected == 0 && freespins <= 0){
			doSelectedAction();
		}
		owner.repaint();
	}

	/**
	 * True when i is not in values; arrays start zero-filled, so a test for 0 is false until every
	 * slot is used.
	 */
	private boolean notInArray(int[] values, int i) {
		for(int j=0; j<values.length; j++){
			if(values[j]==i){
				return false;
			}
		}
		return true;
	}

	/**
	 * Sends the selected option to the server as a RainForestPlayAction and resets local state for
	 * it. The fifth constructor argument is the only one that varies with the option: 0 for DEAL,
	 * 1 for COLLECT, 3 for FREESPIN, 7 for GENIESTAGE and 5 for MONKEYSTAGE. Options not listed
	 * send nothing.
	 */
	public void doSelectedAction(){
		RainForestPlayAction ba = null;
		
		switch(selectedVPOption){
		case NG:
			selectedVPOption = 0;
			break;
		case DEAL: // deal 	
			// DEAL clears every per-spin counter and bonus array and restarts the carpet at the
			// first column, before checking whether the spin may go ahead.
			countBlink = 0;
			owner.tryPlayEffectRep(SoundManager.SLOTS_5);
			mdSent = false;
			counterGenieAnim=0;
			counter=-1;
			counterClickedMe=-1;
			counterNo =0;
			clicked=new int[3];
			clickedMe=new int[4];
			genieBonus=new double[4];
			monkeyBonus=new double[5];
			genieRequestSent = false;
			monkeyRequestSent = false;
			posY1=0;posY2=0;posY3=0;posY4=0;posY5=0;
			counterDisplayIcons=0;
			freespinWin=0;
			freespinWin1=0;
			takeEnabled=true;
			positionWild=0;
			counterPaint=0;
			finishedAnim=false;
			stopAnim = false;
			carpetX = _posResultIcons[0][0];

				// betPressed stays true until the reels finish stopping, so a second DEAL in that
				// time only resets counters and sends nothing.
				if(!betPressed && payoutState==0.1){
					tempResultIcons=null;
						isTaken = false;
					boolean goAhead=false;
					for(int i=0; i<25; i++){
						if(countCoinBetLine[i] == 1){
							goAhead=true;
						}
					}

					if(!goAhead){
						JOptionPane.showMessageDialog(owner, "Need at least 1 line to play with");
						return;
					}

					// A bet above the balance or below 0.1 cancels the option without sending
					// anything.
					if(!(players[0].getPlayerChips()>=bottomPanel.currentBet3) || !(bottomPanel.currentBet3>=0.1)){
						selectedVPOption = 0;
						break;
					}
					betPressed = true;
					ba=new RainForestPlayAction(135, bottomPanel.currentBet3 , betOnLines, 1, 0, countCoinBetLine);
					bottomPanel._serverProxy.lastMoveDetails = "6^" + ba.getMoveDetails();
					dealba = ba;
					countWinningLines =0;
					showResult = false;
					wonLines = null;
					// The bet is taken off the shown balance at once, before the server answers;
					// the result later supplies the server balance.
					players[0].setPlayerChips(players[0].getPlayerChips() - bottomPanel.currentBet3);
					tot_amt_in_game = players[0].getPlayerChips();

					// One auto spin is used only if the balance still covers the bet. The run ends
					// when none remain or the balance cannot pay another bet, e.g. 10 spins left
					// with 20 chips and a bet of 25 stops the run.
					if(autospin>0){
						if( players[0].getPlayerChips() >=bottomPanel.currentBet3)
							autospin--;
					}
					if(!(autospin>0 && players[0].getPlayerChips() >=bottomPanel.currentBet3)){
						spinFlag = false;
						autospin = 0;
					}
				}
				break;

		case COLLECT: //Collect
			freespinAnim=false;
			monkeyStageAnim=false;
			if(tempResultIcons==null)
				tempResultIcons=resultIcons;
			canGambleOption=false;
			// The COLLECT action is built and then discarded, so nothing goes to the server; the
			// win is paid through paint's count-up instead.
			ba =new RainForestPlayAction(135, bottomPanel.currentBet3, betOnLines, 1, 1, null);
			ba=null;
			for(int i=0; i<5; i++) {
				displayBlurred[i].setVisible(false);
			}

			// A "Taken" history row is added only when take is enabled and no payout is already
			// running.
			if(takeEnabled && payoutState==0.1){
				gameHistDisplayString +="<tr><td width='8%' height='69'></td>" +
						"<td width='25%' height='1'></td>" +
						"<td width='10%' height='1'>" + "Taken" + "&nbsp;" + " </td>" +
						"<td height='1'>" + winamt + "&nbsp;" +"</td></tr>" ;
			}
			counterBets = 0;
			betOrder = 0;
			betOnLines = 2;
			wonLines = null;
			isGamble = false;
			isCardAvail=false;
			selectedBetLine = 0;
			// isTaken keeps a second COLLECT from starting a new count-up and stops doRainForest
			// refilling winamt2.
			if(!isTaken){
				payoutState=1.0;
				owner.tryPlayEffect(SoundManager.TAKE_SOUND);
			}
			isTaken=true;
			break;

		// A free spin resets the carpet state like a deal but takes no bet and keeps the spin
		// counters.
		case FREESPIN: //free spins
			takeEnabled=true;
			positionWild=0;
			counterPaint=0;
			finishedAnim=false;
			stopAnim = false;
			carpetX = _posResultIcons[0][0];
			ba =new RainForestPlayAction(135, bottomPanel.currentBet3, betOnLines, 1, 3, countCoinBetLine);
			break;

		case GENIESTAGE: //Genie Stage
			takeEnabled=true;
			positionWild=0;
			counterPaint=0;
			finishedAnim=false;
			stopAnim = false;
			carpetX = _posResultIcons[0][0];
			ba =new RainForestPlayAction(135, bottomPanel.currentBet3, betOnLines, 1, 7, countCoinBetLine);
			break;

		case MONKEYSTAGE: //Monkey Stage
			// mdSent limits the monkey request to one per spin; DEAL clears it. The grid is saved
			// so it can be put back when the monkey result arrives.
			if(!mdSent){
				mdSent = true;
				takeEnabled=false;
				positionWild=0;
				counterPaint=0;
				finishedAnim=false;
				stopAnim = false;
				carpetX = _posResultIcons[0][0];
				tempResultIcons=resultIcons;
				ba =new RainForestPlayAction(135, bottomPanel.currentBet3, betOnLines, 1, 5, countCoinBetLine);
			}else{
				ba =null;
			}
			break;	
		}

		// Every sent action carries the panel's guid, marks a response as pending, starts the
		// timeout monitor and stops the player leaving.
		if(ba != null){
			ba.setGuid(bottomPanel.guid);
			flagResponseAwaited = true;
			bottomPanel.tableProxySendToServer(ba);
			_cat.info("Send to server " + ba + "localPlayerNo:"  + 0);
			new Thread(new MonitorThread()).start();
			owner.okToLeave=false;
		}

	}	

	/**
	 * Polls once a second while a response is pending. After 20 seconds it shows a modal message
	 * and, once that is dismissed, waits a second and ends the JVM.
	 */
	private class MonitorThread implements Runnable{
		public void run(){
			long msgSentTime = System.currentTimeMillis();
			long currTime ;
			while(true){
				if(!flagResponseAwaited)
					return;
				try{
					Thread.currentThread().sleep(1000);
				}catch(Exception e){
					e.printStackTrace();
				}
				currTime = System.currentTimeMillis();
				if(currTime-msgSentTime > ( 20* 1000) ){ // timeout period - 20 sec
					
					JOptionPane.showMessageDialog(new JFrame(),"Client disconnected. Please login again.");
					
					try{
						Thread.currentThread().sleep(1000);
					}catch(Exception e){
						;
						}
					
						System.exit(0);
				}
			}
		}
	}

	protected void procedPopUp(int i, ClientRoom room,
			ClientPlayerController player, MouseEvent e)
	{

	}

	protected void proceedPopUpDealer(ClientRoom room, MouseEvent e) {

	}

	public boolean isPlayerNo(int no) {
		if(no == owner.getPlayerNo()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 when the local player has no seat.
	 */
	public double getPlayerMoneyAtTable() {
		int n = owner.getPlayerNo() ;
		if(n < 0)
			return -1;
		return players[n].getAmountAtTable();
	}



	public void doGameStart() {

	}

	/**
	 * Applies a server result to the model. Jackpot broadcasts, null results carrying a balance,
	 * and results carrying move details each update one field and return early; a full result
	 * updates totals, history, the icon grid and every winning line, scatter and bonus field, then
	 * restarts the display counters.
	 */
	public void doRainForest(Action action) {
		if(action instanceof RainForestResultAction) {
			RainForestResultAction rra=new RainForestResultAction();
			// A broadcast carries only the jackpot value. It is shown at once unless a DEAL is in
			// progress, in which case paint shows it when the reels stop.
			if(((RainForestResultAction) action).hasJackpotBroadcastFlag()){
				RainForestResultAction rraBroadcast=(RainForestResultAction) action;
				if(rraBroadcast.hasJackpotBroadcastFlag()){
					rraBroadcast.setJackpotBroadcastFlag(false);
					tempJackpotBroadcast=rraBroadcast.getJackpotBroadcast();
					if(selectedVPOption!=DEAL){
						jackpotBroadcast=tempJackpotBroadcast;
					}
					return;
				}
			}else{
				rra=(RainForestResultAction) action;
			}

			// A null result offers a balance refresh through the icon in paint rather than
			// changing the balance itself.
			if(rra.isResultNull()){
				flagChipsUpdate = true;
				newValueChips = rra.getChips();
				rra.setResultNullFlag(false);
				return;
			}else {

				if(rra.hasMoveDetails()){
					rra.setMoveDetails(false);
					tempJackpotBroadcast=rra.getJackpotBroadcast();
					movedetails=rra.getMoveDetails();
					// Move details end with "totalBet=" and a number, which becomes the current
					// bet, e.g. "...totalBet=25" gives 25. A bet above the balance, or one that is
					// not a multiple of 5 (27.5 % 5 is 2.5), is cleared.
					String mv[] = movedetails.split("totalBet=");
					bottomPanel.currentBet3 = Double.parseDouble(mv[1]);

					if(bottomPanel.currentBet3 > players[0].getPlayerChips()){
						bottomPanel.currentBet3 = 0.0;
					}
					if(bottomPanel.currentBet3 % 5 != 0.0){
						bottomPanel.currentBet3 = 0.0;
					}

					return;
				}
				
				
				// From here on the result is a full game result, so the pending flag is cleared
				// and the monitor thread stops.
				flagResponseAwaited = false;
				flagBet = false;
				// Turning the autospin checkbox off ends the run when the next result arrives.
				if(owner._autoSpin==0){
					autospin = 0;
					spinFlag = false;
				}
				winamt=rra.getWinAmt();
								
				globalJackpotWon=rra.getGlobalJackpotWon();
				// A global jackpot win is added to the shown balance at once.
				if(globalJackpotWon > 0){
					players[0].setPlayerChips(players[0].getPlayerChips() + globalJackpotWon);
				}
				
				
				
				tot_amt_in_game = rra.getChips();				
				// The win is queued for counting only when idle and not already taken.
				if(payoutState==0.1 && !isTaken)
					winamt2=winamt;
				if(selectedVPOption == COLLECT ){
					canGambleOption=false;
					totalWin+=winamt;
					totalWin -=	tempWin1;
					// Formatting with US symbols keeps the decimal point a dot, so parseDouble
					// reads the value back whatever the default locale is.
					DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					totalWin = Double.parseDouble(twoDForm.format(totalWin));

				}
				// Gamble results show the drawn card. On a loss the calling thread sleeps four
				// seconds, then the gamble screen closes and a summary row is added to the
				// history.
				if(selectedVPOption == GAMBLEBLACK || selectedVPOption == GAMBLERED){
					cg=rra.getCards();
					indexResultNos++;
					if(indexResultNos<6)
						histCard.add(cg);
					else{
						histCard.remove(0);
						histCard.add(cg);
					}
					isCardAvail=true;
					ImgGambleCard=Utils.getIcon("images/Cards/"+String.valueOf(cg)+".png");
					ImgGambleCard.setImage(ImgGambleCard.getImage().getScaledInstance((int)(145 * maxWidth), (int)(197 * maxHeight), Image.SCALE_SMOOTH));
					if(winamt==0){
						// show message 
						try{Thread.sleep(4000);} catch(InterruptedException ie){;}
						isCardAvail=false;
						showOrder = 0;
						canGambleOption=false;
						counterBets = 0;
						betOrder = 0;
						betOnLines = 2;
						wonLines = null;
						isGamble = false;
						isSelected = 0;
						totalWin-=tempWin1;
						tempWin1=0;
						DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
						totalWin = Double.parseDouble(twoDForm.format(totalWin));
						gameHistDisplayString +=	"<tr><td width='8%' height='69'></td>" +
								"<td width='25%' height='1'><b>" + "Total " + "</b></td>" +
								"<td width='10%' height='1'><b>" + totalBet+ "&nbsp;</b></td>" +
								"<td height='1'><b>" + totalWin + "&nbsp;</b></td></tr>";
					}

					winamt=Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(winamt));
					gameHistDisplayString +="<tr><td width='8%' height='69'></td>" +
							"<td width='25%' height='1'></td>" +
							"<td width='10%' height='1'>" + bottomPanel.currentBet3 + "&nbsp;</td>" +
							"<td height='1'>" + winamt + "&nbsp;</td></tr>" ;
				}
				// A DEAL result adds to the session totals, exposes the winning lines and adds a
				// numbered history row with the hand id.
				if(selectedVPOption == DEAL && bottomPanel.currentBet3>0){
					totalWin+=rra.getWinAmt();
					totalBet+=bottomPanel.currentBet3;
					wonLines = rra.getWinNos();
					showResult=true;
					DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					winamt=Double.parseDouble(twoDForm.format(winamt));

					gameHistDisplayString += "<tr><td width='8%' height='69'>" + (++gameNo) + "</td>" +
							"<td width='25%' height='1'>" + rra.getHandId() + "</td>" +
							"<td width='10%' height='1'>" + bottomPanel.currentBet3 + "&nbsp;</td>" +
							"<td height='1'>" + winamt + "&nbsp;</td></tr>" ;
				}
				if(selectedVPOption == FREESPIN){
					totalWin+=rra.getWinAmt();
					wonLines = rra.getWinNos();
					DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					winamt=Double.parseDouble(twoDForm.format(winamt));
					
				}
				// The clicked array is resized to the genie bonus array so the pick limit in
				// mouseClicked follows the server's count.
				if(selectedVPOption == GENIESTAGE){
					totalWin+=rra.getWinAmt();
					genieBonus = rra.getGenieBonus();
					clicked=new int[genieBonus.length];
					for(int i=0; i<genieBonus.length-1; i++){
						clicked[i]=0;
					}
					DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					winamt=Double.parseDouble(twoDForm.format(winamt));
					
				}	
				
				
				
				
				// Spin-type results replace the grid and restart the reel stop clock at 0.
				// Collect, gamble and monkey results restore the saved grid (unless free spins
				// continue) and jump the clock to 310, so the settled reels show without replaying
				// the stop.
				if((selectedVPOption != COLLECT) && (selectedVPOption != GAMBLEBLACK) && (selectedVPOption != GAMBLERED) 
						&& (selectedVPOption != GAMBLESTART) && (selectedVPOption != MONKEYSTAGE)){
					if(rra.getResultIcons()!=null){
						resultIcons=rra.getResultIcons();
					}

					counterDisplayIcons=0;
					counterDisplayScat = 0;
				}
				else{
					// for initial display
					if(freespins<=0)
						resultIcons=tempResultIcons;

					System.out.println(" ------------------++++++++++++++++++++ in do rain forest counterDisplayIcons = 310:");
					counterDisplayIcons=310;
					counterDisplayScat = 0;
				}

				// Without a grid the rest of the result is not applied, so the selected option
				// also stays set.
				if(resultIcons==null){
					return;
				}



				selectedVPOption = 0;
				indexDisplayWinLine=0;
				counterDisplayWinLine = 0;


				numScatter=rra.getNumScatter();
				if(numScatter>0){
					winScatter=rra.getWinScatter();
					// Scatter wins are cut to cents, e.g. 3.456 becomes 3.45.
					int tempScat=(int)(winScatter*100);
					winScatter=(tempScat)/100.00;
					posScatter=rra.getPosScatter();
				}

				if(wonLines != null) {
					countWinningLines = wonLines.length;
				} else {
					countWinningLines = -1;
				}
				wonLinesLen=rra.getWinLen();
				wonLinesAmt = rra.getWinLinesAmt();
				totalWinOnLines=sumOfArray(wonLinesAmt);
				wonIconLen=rra.getWinIcon();
				wonOrderLen=rra.getWinOrder();
				carpetBonusFlag = rra.getCarpetBonusFlag();
				genieStage = rra.getGenieStage();
				monkeyStage = rra.getMonkeyStage();

				if(monkeyStage.equals("true")){
					if(rra.getMonkeyBonus()!=null){
						monkeyBonus=rra.getMonkeyBonus();
					}
				}

				// A positive free spin count is stored for paint to use once the reels stop, a
				// negative one clears it, and 0 leaves the old count. With no win to cycle
				// through, free spins start straight away.
				if(rra.getFreeSpins()>0){
					freespins1 = rra.getFreeSpins();
					if(freespins1>0 && winamt==0){
						freespinAnim=true;
					}
				}
				else if(rra.getFreeSpins()<0)
					freespins1 = 0;

				// Take stays off until the carpet, genie or monkey stage is done. A genie stage
				// also pauses autospin, saving the count in autospinold.
				if(carpetBonusFlag.equals("true"))
					takeEnabled=false;
				
				if(genieStage.equals("true")){
					takeEnabled=false;
					autospinold = autospin;
					autospin=0;
					allowTake = true;
				}
				
				if(monkeyStage.equals("true"))
					takeEnabled=false;

				freespinWin1 = rra.getFreespinWin();
				carpetBonus = rra.getCarpetBonus();
				strWinOnpayBlink = rra.getStrWinOnpayBlink();

				// Both win amounts are cut to cents, e.g. 7.129 becomes 712 and then 7.12.
				int amt = (int)(winamt * 100);
				winamt = ((amt)/100.00);
				amt = (int)(winamt2 * 100);
				winamt2 = ((amt)/100.00);
				// Hand ids above 1 go into the model and the window title.
				if(rra.getHandId() > 1)
				{
					setHandId(rra.getHandId());
					owner.updateTitle();
				}

				// t3 marks when this result arrived; paint waits ten seconds from it before the
				// next auto spin.
				t3=System.currentTimeMillis();
				update();
				isSelected = 0;
			}
		}
		owner.repaint();
	}


	/**
	 * Adds up the line wins; a null array gives 0.
	 */
	private double sumOfArray(double[] amounts) {
		double sum=0;
		for(int i=0; (amounts!=null && i<amounts.length); i++){
			sum+=amounts[i];
		}
		return sum;
	}


	public void setClickChip(double amt)
	{
		owner.coinValForSlot = amt; 
	}
	
	/**
	 * The coin combo box sets the coin value from its selected item's text.
	 */
	public void actionPerformed(ActionEvent e)
	{
		
		JComboBox jc = (JComboBox) e.getSource();
		
		setClickChip(Double.parseDouble(jc.getSelectedItem().toString()));
		
	}

	/**
	 * Bet requests with id 200 go to the panel's getBetRequest; ids 201 to 205 and 210 go to
	 * requestAnswer; other ids are ignored. A last move action only records its target seat.
	 */
	public void doBetting(Action action) {

		if(action instanceof BetRequestAction) {
			BetRequestAction brq = (BetRequestAction)action;

			_cat.debug("BET REQUEST ACTION = " + brq + " Id=" + brq.getId());
			switch(brq.getId()) {

			case 200:
				bottomPanel.getBetRequest(brq);
				break;

			case 201:
			case 202:
			case 203:
			case 204:
			case 205:
			case 210:
				bottomPanel.requestAnswer(brq);
				break;

			}
		}
		else if (action instanceof LastMoveAction) {
			LastMoveAction ba = (LastMoveAction)action;
			_cat.debug("LAST MOVE ACTION = " + ba);

			playerPos = ba.getTarget();

		}
	}


	protected void setSayMessage(int playerNo, int actionID) {
	}

	public void startNewHand() {
		// The card show button appears only when the local player is active.
		if (PlayerStatus.isActive(getClientPlayerState()))
		{
			bottomPanel.cardShowButton();
		}
	}

	/***
	 * used to check whether the player has to left or not
	 * 
	 * true - needs to left
	 * false. Ignore and stay in the game
	 */

	public void checkLeftButtonsState()
	{
		// Leaving tells the server first, then runs doLeave with a 303 action aimed at the local
		// seat, so the local cleanup path is the same one a server leave takes.
		_cat.debug("checkLeftButtonsState() called");
		if (bottomPanel.haveToLeave())
		{
			bottomPanel._serverProxy.leaveTable(owner.clientRoom.getId());
			Action action = new TableServerAction(303,owner.getPlayerNo());
			doLeave(action);
		}
	}

	/**
	 * Ignores seats out of range or already empty. When the seat is the local player's, its state
	 * is saved and the room closed; the seat is then replaced by an empty controller.
	 */
	public void doLeave(Action action) {

		int pos;
		_cat.info("doLeave getTarget = " + action.getTarget()) ;

		pos = action.getTarget();
		// Validate pos
		if (pos < 0 || pos >= players.length || players[pos] == null || players[pos].isNullPlayer())
			return;
		if(isPlayerNo(pos)){
			_cat.debug("STATE is = " + players[pos].getState());
			setClientPlayerState(players[pos].getState());
			owner.clientRoom.closeRoom();
		}
		players[pos] = new ClientPlayerController(skin,pos,owner,playerModel==null?' ':playerModel.getSex());
		players[pos].clear();
		players[pos].refresh();
		return;
	}

	/***
	 * Called when a chat is received from the table server. The chat is
	 * appended unless the sending player is muted.
	 **/
	public void doChatRecive(Action action) {

		// A target of -1 skips the mute check; other negative targets are dropped.
		ChatAction ca = (ChatAction) action;
		int target = ca.getTarget();
		if((target>=0 && !players[target].isMute()) ||
				target ==-1)
			bottomPanel.appendChat(ca.getChatString());
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	public String getClientPlayerName(){
		return playerModel==null?"":playerModel.getName();
	}
	/**
	 * This method returns the playerState of the local player as an int. If the local player
	 * is not sitting on the table, it will return an int corresponding to the state 'NULL'.
	 * For the values of the playerState flags, please refer to the PlayerStatus class
	 */
	public int getClientPlayerState(){
		// Any seat number below 0, or an empty seat, gives the NULL state.
		int playerNo = owner.getPlayerNo();
		if(playerNo >= 0 && players[playerNo] != null)
			return players[playerNo].getPlayerState();
		else
			return PlayerStatus.NULL;
	}

	/**
	 * This method sets the PlayerModel and the sex shown on empty seats
	 */
	public void setPlayerModel(PlayerModel model){
		// Empty seats take the new model's sex before the model is stored.
		_cat.debug("Setting Player Model " +model);
		updateNullPlayerSex(model.getSex());
		playerModel = model;
	}
	public void setClientPlayerState(int state){
		playerModel.setState(state);
		bottomPanel.updatePlayerState(state);
	}
	public int getClientPlayerPos() {
		return 0;
	}
	public boolean isMaxMode() {
		return isMaximized;
	}
	public void setMaxMode(){
		playerModel.set_maxMode(isMaximized);
	}

	/**
	 * Multipliers against an 800 by 600 base rather than the 1000 by 581 grid used for drawing,
	 * e.g. a 1600 by 1200 screen gives 2.0 and 2.0.
	 */
	public double[] getMaxDimension() {
		double[] multiplier = new double[2];  // size of minimum frame pixels is (800 * 600)
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		multiplier[0] = tempW/800;
		multiplier[1] = tempH/600;


		return multiplier;
	}

	/**
	 * Loads every static image once. The box is scaled here; most of the rest are scaled by
	 * setMaxAll, and images scaled on each draw by paint are left at their size. The blur frames
	 * come from images 0 to 20 and the monkey frames from four folders of 25.
	 */
	private void initGame() {
		box = Utils.getIcon("images/RainForest/box.png");
		box.setImage(Scalr.resize(box, (int)(43*maxWidth), 
						(int)(26*maxHeight), null));

		for(int i=1; i<7; i++) {
			icon[i-1]= Utils.getIcon("images/RainForest/flower2.png");
			icon[i-1].setImage(Scalr.resize(icon[i-1], (int)(icon[i-1].getIconWidth() *maxWidth), 
							(int)(icon[i-1].getIconHeight() *maxHeight), null));
		}
		for(int i=0; i<20; i++) {
			blurStrip1[i] = Utils.getIcon("images/RainForest/strip1/"+(i+1)+".png");
			blurStrip1[i].setImage(Scalr.resize(blurStrip1[i], (int)(blurStrip1[i].getIconWidth() *maxWidth), 
							(int)(blurStrip1[i].getIconHeight() *maxHeight), null));
		}
		payLines = Utils.getIcon("images/RainForest/PayLines.jpg");
		payLines2 = Utils.getIcon("images/RainForest/PayLines2.png");
		payTable = Utils.getIcon("images/RainForest/PayTable.jpg");
		slotsback = Utils.getIcon("images/RainForest/slotsback.png");
		IconWild = Utils.getIcon("images/RainForest/Icon/0.png");
		Icon1M = Utils.getIcon("images/RainForest/Icon/1.png");
		Icon50K = Utils.getIcon("images/RainForest/Icon/2.png");
		Icon25K = Utils.getIcon("images/RainForest/Icon/3.png");
		Icon10K = Utils.getIcon("images/RainForest/Icon/4.png");
		IconA = Utils.getIcon("images/RainForest/Icon/A.png");
		IconK = Utils.getIcon("images/RainForest/Icon/K.png");
		IconQ = Utils.getIcon("images/RainForest/Icon/Q.png");
		IconJ = Utils.getIcon("images/RainForest/Icon/J.png");
		IconT = Utils.getIcon("images/RainForest/Icon/T.png");
		Icon9 = Utils.getIcon("images/RainForest/Icon/N.png");
		IconS = Utils.getIcon("images/RainForest/Icon/6.png");
		IconAnim = Utils.getIcon("images/RainForest/IconAnim/1/0.png");
		carpetAnim = Utils.getIcon("images/RainForest/IconAnim/0/0.png");
		for(int i=0; i<21; i++) {
			imageBlurred[i] = Utils.getIcon("images/RainForest/strip1/"+i+".png");
		}
		clear1 = Utils.getIcon("images/RainForest/clearbet_roll.png");
		deal1 = Utils.getIcon("images/RainForest/Spin 1.png");
		bet1 = Utils.getIcon("images/RainForest/betmax_roll.png");
		take_mo= Utils.getIcon("images/RainForest/take_roll.png");
		payTable2 = Utils.getIcon("images/RainForest/paytable2.png");
		flower1 = Utils.getIcon("images/RainForest/flower1.png");
		flower2 = Utils.getIcon("images/RainForest/flower2.png");
		gameHist = Utils.getIcon("images/RainForest/gameHist.png");
		pay1 = Utils.getIcon("images/RainForest/pay_roll.png");
		plus = Utils.getIcon("images/RainForest/plus.png");
		minus = Utils.getIcon("images/RainForest/minus.png");
		bet_roll=Utils.getIcon("images/RainForest/bet.png");
		box1 = Utils.getIcon("images/RainForest/box1.png");
		for(int i=0; i<4; i++) {
			for(int j=0; j<25; j++) {
				monkeyAnim[i][j] = Utils.getIcon("images/RainForest/Monkey/"+(i+1)+"/"+j+".png");
			}
		}
	}

	/**
	 * Scales the static images in place to the screen: reel symbols to 101 by 101 design units and
	 * full-screen images by their own size times the factors. It must run only once per JVM, since
	 * scaling again would compound, so the constructor calls it only with flagInitialized.
	 */
	private void setMaxAll(){
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		scrnsize = toolkit.getScreenSize();
		ClientConfig.MAXIMISED_SCREEN_WIDTH = scrnsize.width;
		ClientConfig.MAXIMISED_SCREEN_HEIGHT = scrnsize.height;
		double w = scrnsize.width;
		double h = scrnsize.height;
		double maxWidth=w/1000;
		double maxHeight=h/581;
		owner.clientRoom.resizeAllComponents(ClientRoom.screenSize,skin);

		imgRefChips.setImage(Scalr.resize(imgRefChips, (int)(110 * maxWidth), 
						(int)(25 * maxHeight), null));

		winMessage.setImage(Scalr.resize(winMessage, (int)(100 * maxWidth), 
						(int)(45 * maxHeight), null));

		tryMessage.setImage(Scalr.resize(tryMessage, (int)(100 * maxWidth), 
						(int)(45 * maxHeight), null));

		payLines.setImage(Scalr.resize(payLines, (int)(payLines.getIconWidth()*maxWidth), 
						(int)(payLines.getIconHeight() * maxHeight), null));


		payLines2.setImage(Scalr.resize(payLines2, (int)(payLines2.getIconWidth()*maxWidth), 
						(int)(payLines2.getIconHeight() * maxHeight), null));

		payTable.setImage(Scalr.resize(payTable, (int)(payTable.getIconWidth()*maxWidth), 
						(int)(payTable.getIconHeight() * maxHeight), null));

		payTable2.setImage(Scalr.resize(payTable2, (int)(payTable2.getIconWidth()*maxWidth), 
						(int)(payTable2.getIconHeight() * maxHeight), null));

		slotsback.setImage(Scalr.resize(slotsback, (int)(slotsback.getIconWidth()*maxWidth), 
						(int)(slotsback.getIconHeight() * maxHeight), null));

		deal1.setImage(Scalr.resize(deal1, (int)(deal1.getIconWidth()*maxWidth), 
						(int)(deal1.getIconHeight() * maxHeight), null));

		take_mo.setImage(Scalr.resize(take_mo, (int)(take_mo.getIconWidth()*maxWidth), 
						(int)(take_mo.getIconHeight()*maxHeight), null));

		IconWild.setImage(Scalr.resize(IconWild, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		Icon1M.setImage(Scalr.resize(Icon1M, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		Icon50K.setImage(Scalr.resize(Icon50K, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		Icon25K.setImage(Scalr.resize(Icon25K, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		Icon10K.setImage(Scalr.resize(Icon10K, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconA.setImage(Scalr.resize(IconA, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconK.setImage(Scalr.resize(IconK, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconQ.setImage(Scalr.resize(IconQ, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconJ.setImage(Scalr.resize(IconJ, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconT.setImage(Scalr.resize(IconT, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));	
		Icon9.setImage(Scalr.resize(Icon9, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));
		IconS.setImage(Scalr.resize(IconS, (int)(101*maxWidth), 
						(int)(101*maxHeight), null));		
		IconAnim.setImage(Scalr.resize(IconAnim, (int)(205*maxWidth), 
						(int)(269*maxHeight), null));

		for(int i=0; i<21; i++) {
			imageBlurred[i].setImage(Scalr.resize(imageBlurred[i], (int)(101*maxWidth), 
							(int)(imageBlurred[i].getIconHeight()*maxHeight), null));
		}

		bet1.setImage(Scalr.resize(bet1, (int)(bet1.getIconWidth()*maxWidth), 
						(int)(bet1.getIconHeight()*maxHeight), null));

		clear1.setImage(Scalr.resize(clear1, (int)(clear1.getIconWidth()*maxWidth), 
						(int)(clear1.getIconHeight()*maxHeight), null));

		flower1.setImage(Scalr.resize(flower1, (int)(flower1.getIconWidth()*maxWidth), 
						(int)(flower1.getIconHeight()*maxHeight), null));

		pay1.setImage(Scalr.resize(pay1, (int)(pay1.getIconWidth() *maxWidth), 
						(int)(pay1.getIconHeight()*maxHeight), null));

		plus.setImage(Scalr.resize(plus, (int)(plus.getIconWidth() *maxWidth), 
						(int)(plus.getIconHeight()*maxHeight), null));

		minus.setImage(Scalr.resize(minus, (int)(minus.getIconWidth() *maxWidth), 
						(int)(minus.getIconHeight()*maxHeight), null));

		bet_roll.setImage(Scalr.resize(bet_roll, (int)(bet_roll.getIconWidth() *maxWidth), 
						(int)(bet_roll.getIconHeight()*maxHeight), null));

		gameRules.setImage(Scalr.resize(gameRules, (int)(70*maxWidth), 
						(int)(28*maxHeight), null));

		isMaximized= true;
	}

	/**
	 * Keyboard mirror of the mouse controls: C clears, Enter spins, Up and Down change the bet by
	 * 5, Space, Delete or Decimal take the win, and Escape leaves. The same keys skip a running
	 * count-up, and the selected option is then sent.
	 */
	public void keyPressed(KeyEvent e) {

		if((!flagChipsUpdate)){

			if(showLines && !betPressed &&  payoutState==0.1){
				// Clear applies only under the same conditions as a spin.
				if(KeyEvent.VK_C == e.getKeyCode() && bottomPanel.currentBet3 > 0 && betOrder != 1 && freespins <= 0 && !spinFlag && genieStage.equals("false") && (Double.parseDouble(winDisplay) <= 0)){ //clear
					bottomPanel.currentBet3 = 0;
					tempBet = 0;
					flagBet  = false;
				}

				// Enter spins with the same rules as the spin button: a bet of at least 5, covered
				// by the balance, and with no free spins, genie stage, autospin or pending win.
				if(KeyEvent.VK_ENTER == e.getKeyCode() && selectedVPOption != DEAL && showOrder == 0 && freespins <=0  && genieStage.equals("false") && !spinFlag && (Double.parseDouble(winDisplay) <= 0)){
					if(bottomPanel.currentBet3>4){
						if(bottomPanel.currentBet3<=players[0].getPlayerChips()){
							betOnLines = 2;
							isSelected = 0;
							tempBet = 0;
							
							selectedVPOption = DEAL;
							isGamble=false;
							betOrder=3; 
							if(autospin>0) 
								spinFlag = true; 
						}else{
							bottomPanel.currentBet3 = 0; 
							tempBet = 0;		
							flagBet  = false;
							JOptionPane.showMessageDialog(owner, "Insufficient funds for repeating the previous play");
						}
					}else{
						JOptionPane.showMessageDialog(null, "Min play amount is 5");
					}
				}

				if(KeyEvent.VK_UP == e.getKeyCode() && showOrder == 0 && !spinFlag && (Double.parseDouble(winDisplay) <= 0)){ // up

					// Up adds 5 when at least 5 chips remain unbet, up to 1000.
					if(players[0].getPlayerChips() - bottomPanel.currentBet3 >= 5){		

						if(bottomPanel.currentBet3+5<=1000){		
							bottomPanel.currentBet3 +=5;
							tempBet = bottomPanel.currentBet3;
							flagBet  = true;
							owner.tryPlayEffect(SoundManager.CHIPS_BETTING);
						}else{
							JOptionPane.showMessageDialog(owner, "Maximum play amount is 1000.");
						}
					}else{
						JOptionPane.showMessageDialog(owner, "Insufficient Funds for adding 5 to play amount");

					}

				}

				if(KeyEvent.VK_DOWN == e.getKeyCode() && showOrder == 0 && !spinFlag && (Double.parseDouble(winDisplay) <= 0)){ //down

					// Down takes 5 off a positive bet; if the bet already exceeds the balance it
					// is cleared instead.
					if(players[0].getPlayerChips() - bottomPanel.currentBet3 >= 0){
						if(bottomPanel.currentBet3 > 0){
							bottomPanel.currentBet3 -= 5;
						}
						tempBet = bottomPanel.currentBet3;
					}else{
						bottomPanel.currentBet3 = 0;
						flagBet = false;
						tempBet = bottomPanel.currentBet3;
					}

				}
			}
		}

		if(showOrder == 0){
			// Take needs the same scatter and genie conditions as the mouse take, and no spin in
			// progress.
			if(((KeyEvent.VK_SPACE == e.getKeyCode()) || (KeyEvent.VK_DELETE == e.getKeyCode())|| (KeyEvent.VK_DECIMAL == e.getKeyCode())) 
					&& showLines && (selectedVPOption != DEAL) && bottomPanel.currentBet3 > 0 && winamt > 0 &&
					takeEnabled && payoutState==0.1 && freespins <=0 && (genieStageAnim && autospin>=0 || numScatter==0 || allowTake) && (!spinFlag || genieStageAnim)){ // collect but not allow if a spin action is going on.

				selectedVPOption = COLLECT;
				genieStageAnim =false;
				isSelected = 0;
				flagBet = false;
			}

			if(KeyEvent.VK_ESCAPE == e.getKeyCode() && owner.okToLeave){
				owner.tryExit();	
			}
		}
		// Pressing a take key during a count-up ends it: the balance jumps to the server value and
		// autospin is restored after a completed genie stage.
		if(((KeyEvent.VK_SPACE == e.getKeyCode()) || (KeyEvent.VK_DELETE == e.getKeyCode())|| (KeyEvent.VK_DECIMAL == e.getKeyCode())) 
				&& payoutState==0.9){	

			players[0].setPlayerChips(tot_amt_in_game);
			payoutState=0.1;
			owner.okToLeave=true;
			winamt2  = 0;
			showOrder=0;
			takeEnabled=false;
			isSelected = 0;
			flagBet = false;
			if(counter == genieBonus.length-2)
				autospin=autospinold;
		}
		// As with clicks, no option is sent while free spins remain.
		if(isSelected == 0 && freespins <= 0){
			doSelectedAction();
		}
		owner.repaint();
	}

	public void keyReleased(KeyEvent event){
	}

	public void keyTyped(KeyEvent event){
	}

	/**
	 * Logo animation component whose thread runs while flagAnim is true.
	 */
	private class Anim extends JComponent implements Runnable
	{
		public void paint(Graphics g)
		{	
			double tempH = owner.clientRoom.screenSize.height;
			double tempW = owner.clientRoom.screenSize.width;
			double maxHeight=tempH/590;
			double maxWidth=tempW/1000;

			if (isMaximized) {
			}

		}
		/**
		 * Every 60 ms counterLogo advances when maximised and wraps from 19 back to 0, so it
		 * ranges 0 to 18.
		 */
		public void run()
		{
			while(flagAnim)
			{
				if(isMaximized) {
					counterLogo++;
				}
				if(counterLogo>=19){
					counterLogo =0;
				}
				repaint();
				try {
					Thread.currentThread().sleep(60);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*** reel positions of the icons on each pay line ****/
	static int _type1[] = {5,6,7,8,9};
	/**
	 * Each pay line lists one grid cell per column; _typeBet[line - 1] gives line number line. For
	 * example _type4 {0, 6, 12, 8, 4} goes through rows 1, 2, 3, 2, 1, a V shape.
	 */
	static int _type2[] = {0,1,2,3,4};
	static int _type3[] = {10,11,12,13,14};
	static int _type4[] = {0,6,12,8,4};
	static int _type5[] = {10,6,2,8,14};
	static int _type6[] = {0,1,7,3,4};
	static int _type7[] = {10,11,7,13,14};
	static int _type8[] = {5,11,12,13,9};
	static int _type9[] = {5,1,2,3,9};
	static int _type10[] = {5,1,7,3,9};
	static int _type11[] = {5,11,7,13,9};
	static int _type12[] = {0,6,2,8,4};
	static int _type13[] = {10,6,12,8,14};
	static int _type14[] = {5,6,2,8,9};
	static int _type15[] = {5,6,12,8,9};
	static int _type16[] = {0,6,7,8,4};
	static int _type17[] = {10,6,7,8,14};
	static int _type18[] = {0,6,12,13,14};
	static int _type19[] = {10,6,2,3,4};
	static int _type20[] = {0,11,2,13,4};
	static int _type21[] = {10,1,12,3,14};
	static int _type22[] = {0,11,12,13,4};
	static int _type23[] = {10,1,2,3,14};
	static int _type24[] = {0,1,12,3,4};
	static int _type25[] = {10,11,2,13,14};
	static int _type26[] = {0,11,7,3,14};
	static int _type27[] = {10,1,7,13,4};
	static int _type28[] = {5,1,12,8,14};
	static int _type29[] = {0,11,7,13,9};
	static int _type30[] = {10,6,2,3,9};


	/**
	 * Thirty lines, indexed by wonLines values minus 1.
	 */
	static int[][] _typeBet = {_type1,_type2,_type3,_type4,_type5,_type6,_type7,_type8,
		_type9, _type10, _type11, _type12, _type13,
		_type14, _type15, _type16, _type17, _type18,
		_type19, _type20, _type21, _type22, _type23, _type24,
		_type25, _type26, _type27, _type28, _type29, _type30};

	/**
	 * Reverses two ranges: 0 to 8 map to 8 to 0, and 9 to 12 map to 12 to 9 (e.g. 10 becomes 11).
	 * Any other rank gives -1.
	 */
	public int getRank(int rank){
		if (rank >= 0 && rank <= 8) {
			return (8 - rank);
		}
		if (rank >= 9 && rank <= 12) {
			return (12 - rank + 9);
		}
		return -1;
	}
	/**
	 * Rotates suits 1, 2 and 3 to 3, 1 and 2; other values come back unchanged.
	 */
	public int getSuit(int suit) {
		switch (suit) {
		case 1:
			suit = 3;
			break;
		case 2:
			suit = 1;
			break;
		case 3:
			suit = 2;
			break;
		}
		return suit;
	}


	/**
	 * Top-left corner of each grid cell on the design grid: column x values 151, 285, 415, 544 and
	 * 678, row y values 112, 218 and 324, with index row * 5 + column.
	 */
	int _posResultIcons[][] = { {151, 112},{285,112},{415, 112},{544,112},{678, 112},
			{151, 218},{285,218},{415, 218},{544,218},{678, 218},
			{151, 324},{285,324},{415, 324},{544,324},{678, 324}};

	/**
	 * The same cells shifted 14 design pixels right, used for the genie flowers and their click
	 * areas.
	 */
	int _posResultIcons1[][] = { {165, 112},{299,112},{429, 112},{558,112},{692, 112},
			{165, 218},{299,218},{429, 218},{558,218},{692, 218},
			{165, 324},{299,324},{429, 324},{558,324},{692, 324}};

	/**
	 * The four monkey targets; mouseClicked gives each one a 147 by 96 design pixel hit box.
	 */
	int _posClickMe[][] = { {435, 45},{285,175},{580, 175},{435,291}};

	// x position of the moving carpet animation
	private int carpetX = _posResultIcons[0][0];



	/**
	 * One offset per pay line; all are zero except the tenth line's, which moves up 100 design
	 * pixels.
	 */
	static int[][] _posLinesIcon = {{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,-100},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};

	/**
	 * Thirty line number positions: the first fifteen sit at x 156 on the left and the last
	 * fifteen at x 808 on the right.
	 */
	static int[][] _posLineNumber = {	 {156,256},{156,163},{156,353},{156,194},{156,321},{156,291},{156,228},{156,130},{156,387},{156,256},  
		{156,163},{156,353},{156,194},{156,321},{156,291},	 {808,260},{808,167},{808,357},{808,198},{808,325},
		{808,295},{808,232},{808,134},{808,391},{808,260},{808,167},{808,357},{808,198},{808,325},{808,295} };	

	/**
	 * Thirty blink positions laid out the same way, fifteen at x 128 and fifteen at x 798.
	 */
	static int[][] _posNumberBallBlink = { {128,229},{128,132},{128,324},{128,164},{128,293},{128,261},{128,197},{128,100},{128,357},{128,229},
		{128,132},{128,324},{128,164},{128,293},{128,261},	{798,230},{798,137},{798,327},{798,168},{798,295},{798,264},
		{798,200},{798,104},{798,360},{798,230},{798,137},{798,327},{798,168},{798,295},{798,264} };


	/**
	 * Drawing positions for paytable values; its rows have the same lengths as paytableNumbers1
	 * (5, 5, 4, 4, six rows of 3, then 4), one position per value.
	 */
	public static int[][][] _posPaytablenumber1 =
	{ {{283,214},{283,196},{283,183},{283,169},{283,152}},
		{{271,299},{271,288},{271,272},{271,261},{271,250}},
		{{406,288},{406,272},{406,261},{406,250}},
		{{539,288},{539,272},{539,261},{539,250}},
		{{680,284},{680,269},{680,255}},
		{{272,385},{272,371},{272,359}},
		{{402,383},{402,369},{402,355}},
		{{525,383},{525,369},{525,355}},
		{{654,383},{654,369},{654,355}},
		{{772,349},{772,332},{772,315}},
		{{720,210},{720,195},{720,182},{720,166}}};

	/**
	 * Payout values per symbol row, rising with the count of matching cells, e.g. the first row
	 * runs from 3 to 4000.
	 */
	public static int[][] paytableNumbers1 = { {3,6,100,750,4000},
		{1,5,55,250,2000},
		{4,40,200,1000},
		{2,25,150,750},
		{25,100,500},
		{20,75,400},
		{15,50,300},
		{10,25,250},
		{5,15,200},
		{5,10,50},
		{2,5,40,200}};	

}
