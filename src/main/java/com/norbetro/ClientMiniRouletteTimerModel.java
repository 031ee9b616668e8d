/*
 * Runs the client side of a timed roulette table in which every round lasts 60 seconds. A
 * one-second Clock worker counts the round; until second 54 the player stakes on table regions by
 * click, a popup amount field or the arrow keys, and at second 55 the play goes to the server.
 * doMiniRouletteTimer takes the result and starts the wheel, ball and zoom workers, which animate
 * until the ball nears its slot; it then logs history, saves the bets for rebet, clears the table
 * and sets the balance, and paint later moves a taken win into the balance step by step. Most
 * round and animation state is static, read by these threads and by every instance, and
 * clearWaitingList resets it so the next table starts its workers and setup again.
 */
package com.norbetro;

import com.agneya.util.OpenBrowser;
import com.golconda.game.PlayerStatus;
import com.norbetro.actions.Action;
import com.norbetro.actions.BettingAction;
import com.norbetro.actions.MiniRouletteTimerPlayAction;
import com.norbetro.actions.MiniRouletteTimerResultAction;
import com.norbetro.actions.WinAction;
import com.norbetro.models.CasinoModel;
import com.norbetro.models.PlayerModel;
import com.norbetro.server.ServerProxy;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToolTip;

import org.apache.log4j.Logger;

/**
 * Most balance reads and writes in this class go to players[0], the local player, whose chips are
 * lowered by each stake and raised by payouts and refunds.
 */
public class ClientMiniRouletteTimerModel extends ClientCasinoModel {

	static Logger _cat =
		Logger.getLogger(ClientMiniRouletteTimerModel.class.getName());
		
	private ClientCasinoView view=null;
	
	/**
	 * Strip of 36 wheel frames side by side; RouletteWheel.paint shows one frame by clipping to a
	 * width of one thirty-sixth and shifting the strip left by the frame index.
	 */
	private static ImageIcon m_pImageWheel=null;
	private static ImageIcon m_pImageZoomWheel=null;
	
	
	/**
	 * Values of selectedRouletteOption. doSelectedAction acts only on SPIN and CLEAR_BET, and the
	 * value 0, set after a spin is sent, makes updateCurrentBet and the arrow keys refuse new
	 * stakes until the option changes.
	 */
	public static final int NEW_GAME = 1000;
	public static final int SPIN = 1001;
	public static final int GAMEE_HISTORY = 1002;
	public static final int CLEAR_BET = 1003;
	public static final int PLAYER_WORTH = 1004;
	public static final int LEAVE_TABLE = 1005;
	public static final int VIEW_LOBBY = 1006;
	
	public static final int ROULETTE_MARKER = 1007;
	public static final int BALL = 1008;
	public static final int REBET = 1009;
	public static final int TAKE = 1011;
	/**
	 * Round length in milliseconds; the clock wraps its seconds counter at 60000 / 1000 = 60, and
	 * the constructor converts the server's timer value against it.
	 */
	static long SPIN_HTBT_INTERVAL = 60000;
	/**
	 * Session totals of stakes and wins, reset by each constructor and increased, cut to whole
	 * units by the int cast, for every result that is not a drop.
	 */
	static int totalBet = 0;
	static int totalWin = 0;

	/**
	 * Hit-test shapes for the betting table, built from the skin's point lists. The static block
	 * builds 56, setMaxAll rebuilds 56 and setNormalAll 161, so findRegion's loop bound follows
	 * the current layout.
	 */
	public static Polygon[] regions = null;
	static {
		regions = new Polygon[56];
		for(int i = 0; i < regions.length; i++) {
			regions[i] = getRegion(i);
		}
	}
	/**
	 * Hover state from mouseMoved: the numbers covered by the region under the pointer, which
	 * paint fills in translucent green.
	 */
	int h_nos[] = null;
	
	int h_region = -1;
	protected JToolTip jtt = null;
	
	/**
	 * Animation workers shared by every instance. Each worker's loop runs only while its static
	 * field still refers to it, so assigning null or a new worker ends the old thread at its next
	 * pass.
	 */
	static RouletteWheel wheel = null;
	static Clock clock = null;
	static BallPos ballPos = null;
	static boolean ballPosFlag = true;
	static ZoomWheel zoomWheel = null;
	int m_nGRID;
	int m_nBetKept;
	
	/**
	 * Ball drawing state: the zoom frame chosen by BallPositonInZoom, the ball's current point on
	 * its circular path, and its final point in the wheel.
	 */
	static int m_nBallInZoomFrame;	
	static int m_nBallPath_x;
	static int m_nBallPath_y;
	static int m_nBallInWheel_x;
	static int m_nBallInWheel_y;
	
	int m_nWheelCenter_x;
	int m_nWheelCenter_y;
	
	int m_nRadius_xaxis;
	int m_nRadius_yaxis;
	
	/**
	 * Ball path state for BallPos: laps completed, whether the fourth lap has been reached, the
	 * sleep per step in milliseconds, whether the ball has stopped, and count, the current angle
	 * in degrees that steps down by 3.
	 */
	static int m_nRevolutionCount=0;
	static boolean round = false;
	
	static double speed = 1;	
	static boolean ballSettled = false;
	int count = 360;
	
	/**
	 * Ball column inside the zoom view, looked up from the skin's ball table.
	 */
	int m_nBall_posx, m_nBall_posy;
	int Tx,Ty,m_nTotalbetamount;
	
	String m_strTotalBetAmount;
	String[] m_sounds;
	int m_soundCount;
	boolean m_bSoundEnabled;
	int iZOrder;
	int m_nRefreshSkipCount, m_nRefreshSkipGap;
	boolean m_bGameRunning;
	String m_gameID;
	String m_maxBet;
	String m_minBet;
	
	protected MiniRouletteTimerRoomSkin skin;
	/**
	 * Stake bookkeeping: amtOnNos spreads each region's stake evenly over the numbers it covers,
	 * and the temp copies hold the previous round's stakes for rebet.
	 */
	protected Chip[] chipsPot = new Chip[0];
	protected Chip[][] playerBetChips = new Chip[175][];		
	protected double[] amtOnNos = new double[54];
	protected boolean isRemoveBet = false;
	protected double[] tempamtOnNos = new double[54];
	protected Chip[][] tempplayerBetChips = new Chip[175][];	
	/**
	 * clickedChip is the amount a click on the table stakes; mouseClicked resets it to 1 before
	 * each click, so each click adds one unit.
	 */
	protected int selectedChip = 1;
	protected int clickedChip = 1;
	protected int selectedButton =0;
	protected int selectedRouletteOption = NEW_GAME;
	
	
	/**
	 * Region index to amount staked this round. It is static, so it carries over to the next table
	 * until clearWaitingList sets it to null and the next constructor creates a new map.
	 */
	protected  static HashMap<Integer,Double> bettingRegions;
	/**
	 * Previous round's map, restored by rebet; doMiniRouletteTimer fills it with a shallow copy
	 * after each result that had a stake.
	 */
	protected static HashMap tempbettingRegions;
	/**
	 * True from the result until ZoomWheel sees the ball settled; while it is set, stakes are
	 * refused and the wheel frames advance.
	 */
	static boolean move=false;
	/**
	 * Set once a ZoomWheel has been created and started; later results reuse it until
	 * clearWaitingList clears the flag, which also ends that worker's loop.
	 */
	static boolean zoomFlag = false;
	double betAmt=0;
	boolean rebetFlag = false;
	/**
	 * tot_amt_in_bet is the sum staked this round, tot_amt_in_pocket the balance to show after
	 * stakes and payouts, and tot_temp the server total from the last result, restored by
	 * clearWaitingList when positive.
	 */
	public double tot_amt_in_bet = 0;
	public double tot_amt_in_pocket = 0;
	public double tot_temp = 0;
	
	/**
	 * Last results for the strip drawn by paint, trimmed to five entries by removing the oldest.
	 */
	protected Vector resultNos = new Vector();
	
	/**
	 * Numbers listed for skin region 20; paint draws a result in red when it appears in this list.
	 */
	protected final int [] redNos = getNosInReg(20);

	private int addingPot = 0;
	protected double pot = 0;
	/**
	 * Last round result from the server; element 0 is the winning number, used for the marker, the
	 * zoom frame, the slot search and the result sound.
	 */
	private int[] result;
	/**
	 * HTML table of the session with one row appended per result; gameHistDisplayString is the
	 * copy taken after each round finishes.
	 */
	private String gameHistString = "";
	private String gameHistDisplayString = "";
	private int gameNo = 0;
	public HashMap results = new HashMap();
	public Vector histVec = new Vector();
	private int[][] roulette;
	private double winamt = 0;
	private List movingCards;
	/**
	 * Count of results added to resultNos; once it passes five, each new result removes the
	 * oldest.
	 */
	int indexResultNos;
	/**
	 * Win amount as text. paint parses it each frame, the payout step lowers it, and RouletteWheel
	 * enables Take when it is above zero.
	 */
	String winString="0.00";
	private int oldHandId=0;
	private boolean waiting_for_response=false;
	private boolean proceeded = false;
	private boolean isPopUp = false;
	
	String imgGameHist = "images/MiniRouletteTimer/rouletteHistory.png";

	ImageIcon maximize = Utils.getIcon("images/fullscreen.png");
	
	ImgComponent spin = null;
	ImgComponent clearBet  = new ImgComponent(CLEAR_BET);
	ImgComponent newGame  = new ImgComponent(NEW_GAME);
	ImgComponent marker  = new ImgComponent(ROULETTE_MARKER);
	ImgComponent zoomedBall =  new ImgComponent(BALL);
	ImageIcon tmpzoomedBall=null;
	ImgComponent reBet  = new ImgComponent(REBET);
	ImgComponent chip1  = new ImgComponent(CHIP1);
	ImgComponent chip5  = new ImgComponent(CHIP5);
	ImgComponent chip10  = new ImgComponent(CHIP10);
	ImgComponent chip50  = new ImgComponent(CHIP50);
	ImgComponent chip100 = new ImgComponent(CHIP100);
	ImgComponent chip500 = new ImgComponent(CHIP500);
	ImgComponent chip1k  = new ImgComponent(CHIP1K);
	ImgComponent chip5k  = new ImgComponent(CHIP5K);
	ImageIcon take = Utils.getIcon("images/MiniRouletteTimer/take.png");
	ImageIcon take1 = Utils.getIcon("images/MiniRouletteTimer/take1.png");
	ImageIcon betOk = Utils.getIcon("images/MiniRouletteTimer/betOk.png");
	ImageIcon betOk1 = Utils.getIcon("images/MiniRouletteTimer/betOk1.png");
	ImageIcon star = Utils.getIcon("images/MiniRouletteTimer/star.png");
	ImageIcon gameRules = Utils.getIcon("images/MiniRouletteTimer/gameRules.png");
	private  String title;
	private boolean isMaximized = false;

	
	/**
	 * Delegates to the owning controller, so every repaint covers the whole table.
	 */
	void repaint()
	{
		owner.repaint();
	}
	
	
	/**
	 * Option ids for chip images; the values only select icons in ImgComponent.
	 */
	public static final int CHIP1 = 10001;
	public static final int CHIP5 = 100005;
	public static final int CHIP10 = 1010;
	public static final int CHIP50 = 1050;
	public static final int CHIP100 = 10100;
	public static final int CHIP500 = 10500;
	public static final int CHIP1K  = 101000;
	public static final int CHIP5K  =  105000;
	/**
	 * Round clock state: timeout is the second within the 60-second round, advanced by Clock;
	 * angle is the clock sweep, 360 at the start of a round.
	 */
	static Timer t = null;
	static int angle = 360;
	static boolean runClock = true; 
	static int timeout = 0; 
	static boolean clockFlag = true;
	/**
	 * One-shot Swing timer that delays starting the workers when the server timer exceeds the
	 * round length.
	 */
	private javax.swing.Timer schedule;
	/**
	 * Static, so only the first table after start or after clearWaitingList syncs the clock and
	 * scales the images.
	 */
	static boolean initalized = false;
	static boolean redFlag=false;
	static int indexBallInWheel;
	static int index;
	/**
	 * Raised when a result arrives; RouletteWheel consumes it once to offset the ball slot by the
	 * current wheel frame.
	 */
	static boolean flagResultAvailable = false;
	static int lastRoundResult = 0;
	/**
	 * Time the last result was processed, kept across tables because it is static.
	 */
	static long _timeLastReponse;
	/**
	 * Second at which Clock plays the place-bet sound: two seconds after the second at which the
	 * last result finished processing.
	 */
	static int newValueTimeout = 0;
	/**
	 * While true, MonitorThread keeps counting towards its 40-second limit; results and
	 * clearWaitingList clear it.
	 */
	static boolean flagResponseAwaited = false;
	ImageIcon imgRefChips = Utils.getIcon("images/refreshChips.gif");
	private GameHistory gm;
	/**
	 * Set when the server sends a balance without a result. The balance waits in newValueChips
	 * until the refresh icon is clicked, and other table clicks are blocked meanwhile.
	 */
	static boolean flagChipsUpdate = false;
	static double newValueChips=0.0;
	/**
	 * True once a stake was placed this round, so a balance refresh subtracts the open stake.
	 */
	static boolean flagBet = false;
  	boolean firstFlag = false;
  	static int doItOnce = 0;
  	/**
  	 * Region last staked by a click; the arrow keys add to it or take from it.
  	 */
  	int sel_grid = -1;;
	private int x;
	/**
	 * isRebetOn shows the rebet button; forRebetOn records that the last sent play had a stake, so
	 * ZoomWheel turns rebet on after the spin.
	 */
	protected static boolean isRebetOn = false;
	protected static boolean forRebetOn = false;
	/**
	 * betsFrozen is set by the bet-ok button and blocks C; noClockDisp is set when a round wraps
	 * with a win not taken, hiding the clock and making doMiniRouletteTimer drop the next result;
	 * takeEnabled means a win waits to be taken.
	 */
	private static boolean betsFrozen = false;
	private static boolean noClockDisp = false;
	private static boolean takeEnabled = false;
	/**
	 * Payout steps happen when this is 0, and it wraps at 8, so the win is moved once every eight
	 * paints.
	 */
	int counterDisplayWin=0;
	static double payoutState = 0.1;
	/**
	 * Paint counter running from 0 to 101; the Take and bet-ok images switch when it passes 50,
	 * which makes them blink.
	 */
	private int counterBlink=0;
	/**
	 * Text field shown over a region by a popup click; Enter stakes the typed amount there.
	 */
	AmountField amtBox = new AmountField();
	ImageIcon yellowBox = Utils.getIcon("images/MiniRouletteTimer/yellow.png");
	ImageIcon[] logoImg = new ImageIcon[2];
	private static int counterLogo = 0;
	// per betting region: "amount'x'y"
	String[] posArr  = null;
	/**
	 * Previous round's position strings, restored by rebet.
	 */
	String[] tempPosArr  = null;
	
	
	/**
	 * Win of the last round, kept until taken; the next result adds it to the pocket total, and
	 * Take sets it to 0.
	 */
	private static double prevWin = 0.0;
	public ClientMiniRouletteTimerModel() {
		super();
	}

	private static Rectangle handIdBounds = new Rectangle(0,0,130,30);

	/**
	 * Scales against a 1000 by 581 base: a 1366 by 768 screen gives 1.366 and about 1.322. Creates
	 * a controller per seat, adds the amount field, creates the shared wheel and its thread once,
	 * syncs the clock on the first table, then resets per-table state. The balance shown starts as
	 * the local player's chips.
	 */
	public ClientMiniRouletteTimerModel(CasinoModel casinoModel, MiniRouletteTimerRoomSkin skin, ClientCasinoController owner, BottomPanel bottomPanel) {
		super(casinoModel);
		long startTime = System.currentTimeMillis();
		this.skin = skin;
		this.owner = owner;
		this.bottomPanel = bottomPanel;
		PlayerModel[] playerModels = casinoModel.getPlayers();
		playerModel = playerModels[0];
		players = new ClientPlayerController[playerModels.length];
		char sex = ' ';
		
		
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		
		
		ServerProxy.getInstance();
		// A gender of 0 gives 'F' and any other non-negative value gives 'M'; the value is used
		// only for empty seats.
		if (ServerProxy._gender >= 0){
			ServerProxy.getInstance();
			sex = ServerProxy._gender == 0 ? 'F' : 'M';
		}
		for(int i = 0; i < playerModels.length; ++i){
			if (playerModels[i] != null){
				players[i] = new ClientPlayerController(playerModels[i], skin, owner, i);
			} else {
				players[i] = new ClientPlayerController(skin, i, owner, sex);
			}
		}
		
		// Enter clears isPopUp first so updateCurrentBet applies the typed amount; any exception
		// while parsing or staking empties the field and leaves it open for another try.
		amtBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
	            try {
	            	double amt  = Double.parseDouble(amtBox.getText());
					isPopUp = false;
					updateCurrentBet(amtBox.getRegion(), amtBox.getMouseX(),amtBox.getMouseY(), amt );
					amtBox.setVisible(false);
					repaint();
	            }
	            catch(Exception ex) {
	            	amtBox.setText("");
	               }
			}
		});
		owner.add(amtBox);
				clockFlag = true;
				posArr  = new String[175];
		// The wheel is static, so only the first table creates it and starts its thread; setBounds
		// scales the base box, e.g. x = (int)(1.366 * 365) = 498.
		if(wheel==null){
			wheel = new RouletteWheel();
			Insets insets = owner.getInsets();
			owner.add(wheel);		
			wheel.setBounds((int)(maxWidth * 365), (int)(maxHeight * 86), (int)(maxWidth * 276), (int)(maxHeight * 136));
			wheel.setVisible(true);
			wheel.setOpaque(false);
						new Thread(wheel).start();
			}
			// The server timer is taken in milliseconds. Above 60000, the workers start after the
			// excess; otherwise the clock starts mid-round: 15000 gives angle 15000 * 360 / 60000
			// = 90 and timeout (60000 - 15000) / 1000 = 45, so betting closes at 54 nine seconds
			// later. A value of 0 gives 60, which hides the wheel.
			if (!initalized) {
				timeout = (int)casinoModel.getTimer();
				if(timeout > SPIN_HTBT_INTERVAL) {
					int interval = (int)(timeout - SPIN_HTBT_INTERVAL);
					timeout = 0;
					angle= 360;
					// Fires once, not coalesced, and then starts the clock and ball workers.
					schedule = new javax.swing.Timer( interval, new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							invokeThreads();
							 schedule.stop();
						}
					});
					schedule.setCoalesce(false);
					schedule.setRepeats(false);
					schedule.start();
				} else {
					angle = (int)(timeout*360/SPIN_HTBT_INTERVAL);
					timeout = (int)(SPIN_HTBT_INTERVAL-timeout)/1000;
					invokeThreads();
					if(timeout>=60)
							wheel.setVisible(false);
				}
			}
		
		
		// The table always starts in maximized layout. Scaling runs while the static flag is
		// clear: for the first table, and again after clearWaitingList resets it.
		if (!initalized) {
			setMaxAll();	
	}
		 initalized = true;
			owner.repaint();
			
				// Header of the history table: game name, player name and table id, then the
				// column titles; each result appends a row to it.
				gameHistString ="<div align='right'><table border='1' width='32%'><tr><td width='100%'>Game Name : Roulette Timer</td></tr><tr><td width='100%'>Player Name : " + playerModel.getName()+" " +"</td></tr><tr><td width='100%'>Game ID : " + owner.clientRoom.getId() +"</td></tr></table></div><p>&nbsp;</p><table border='1' width='68%' height='38'><tr><td width='8%' height='22'>NO.</td><td width='25%' height='32'>Hand ID</td><td width='30%' height='32'>Ball Position</td><td width='10%' height='32'>Play</td><td height='32'>Won</td>";
				gameHistDisplayString = gameHistString;
				
				totalBet = 0;
				totalWin = 0;
				indexResultNos=0;
				
				// An existing map is kept, so stakes from an earlier table instance remain; a
				// fresh rebet map is always made.
				if(bettingRegions==null)
				bettingRegions = new HashMap();
				
				tempbettingRegions = new HashMap();
				
				selectedRouletteOption = NEW_GAME;
				
				// The ball step sleep starts at 5 ms and the ball coordinates are reset for a new
				// round; lastRoundResult -1 means no result yet.
				speed = 5;		
				ballSettled = false;		
				indexBallInWheel = 0;
				m_nBallPath_x = 1500;
				m_nBallPath_y = 1500;
				m_nBallInWheel_x = 1000;
				m_nBallInWheel_y = 1000;
				flagResultAvailable=false;
				lastRoundResult=-1;		
				redFlag = false;
				move=false;
				m_nRevolutionCount=0;
				round=false;
				// Tooltip reused by mouseMoved to show the amount on the number under the pointer.
				jtt = new JToolTip();
				owner.add(jtt);
				jtt.setOpaque(true);
				jtt.setVisible(false);
				
				newValueTimeout = 0;
				tot_amt_in_pocket = players[0].getPlayerChips();	
				owner.clientRoom.toFront();
				// Marks that this instance has not processed a result yet; the first result skips
				// the timing comparison.
				firstFlag = true;
				
			
			
	
	}
	
	/**
	 * Stakes selectedAmt on region k_region. It refuses invalid regions, a stake above balance
	 * plus open stakes, an awaited spin (option 0), a pending Take and a spinning wheel. From
	 * second 54, or at 0, it shows a stop message; otherwise it checks funds and the region's
	 * limits, adds to the map, updates totals, and rebuilds positions and per-number amounts.
	 */
	private void updateCurrentBet(int k_region,int mouseX, int mouseY, double selectedAmt){

		if(selectedAmt<1) {
			 return;
		}
		// The amount is cut to whole units by int division: 2.75 becomes 275 / 100 = 2.
		int wholeSelAmt = (int)(selectedAmt*100);
		selectedAmt = wholeSelAmt / 100 ;
		if(k_region==-1 || k_region >= MiniRouletteTimerRoomSkin.NOS_IN_REGION.length || bottomPanel.currentBet>players[0].getPlayerChips()+tot_amt_in_bet || selectedRouletteOption==0 || takeEnabled || selectedAmt<=0 || move)
		{
		}else{
			// Any new stake cancels a shown rebet and discards the saved previous round, so rebet
			// is no longer offered this round.
			sel_grid = k_region;
				if(isRebetOn) {
					isRebetOn = false;
					betsFrozen = false;
				}
				tempbettingRegions = null;
				bottomPanel.tempCurrentBet=0.0;
				tempplayerBetChips = null;
				tempPosArr = null;
				tempamtOnNos = new double[38];
				isRebetOn = false;
				// Betting is closed from second 54 until the count reaches 1; Clock sends the play
				// at 55.
				if(timeout>=54 || timeout==0)	{
						if(!noClockDisp)
						owner.tryPlayEffect(SoundManager.STOPBET);
					
					JOptionPane.showMessageDialog(owner, "No more play please");
						clickedChip=1;
				} else {
					// The balance check applies to the new amount alone, since the balance already
					// has earlier stakes taken out.
					if(selectedAmt>players[0].getPlayerChips() && !isPopUp){
						JOptionPane.showMessageDialog(owner, "Insufficient Funds");
					}else{
						boolean presentflag = false;
						
						double oldValue = 0.0;
						// With no entry the new total is the amount itself; otherwise the old
						// stake is added before checking, so a region's sum must stay between 1
						// and its maximum, 1000 for regions 0 to 12 and 4000 for others. Nothing
						// is staked while isPopUp is set.
						if(bettingRegions.get(k_region)==null) {
							if(!isPopUp) {
								if(getMaxMinBetValue(k_region,1) <= selectedAmt && getMaxMinBetValue(k_region,2)>= selectedAmt) {
									bettingRegions.put(k_region, oldValue+selectedAmt);		
									presentflag = true;
								} else {
									JOptionPane.showMessageDialog(owner, "Play should be Between  "+ getMaxMinBetValue(k_region, 1) + " and "+ getMaxMinBetValue(k_region, 2) + "  at this place");
								}
							}
						}
						else {
							oldValue = bettingRegions.get(k_region).doubleValue();
							if(!isPopUp) {
								if(getMaxMinBetValue(k_region,1) <= oldValue + selectedAmt && getMaxMinBetValue(k_region,2)>=oldValue + selectedAmt) {
									bettingRegions.put(k_region, oldValue+selectedAmt);	
									presentflag = true;
								} else {
									JOptionPane.showMessageDialog(owner, "Play should be Between  "+ getMaxMinBetValue(k_region, 1) + " and "+ getMaxMinBetValue(k_region, 2) + "  at this place");
								}
							}
						}
						if(presentflag) {
							bottomPanel.currentBet +=selectedAmt;
							// The balance becomes the current chips minus the new stake, e.g. 100
							// chips and a stake of 5 give 95.
							tot_amt_in_pocket = players[0].getPlayerChips() - selectedAmt;
							tot_amt_in_bet = tot_amt_in_bet + selectedAmt;
							owner.tryPlayEffect(SoundManager.CHIPS_BETTING);
							flagBet = true;
						}
						// Per-number amounts are rebuilt from the whole map: a stake of 6 on a
						// region covering 3 numbers adds 2 to each. Position strings take the form
						// amount'x'y for paint.
						players[0].setPlayerChips(tot_amt_in_pocket);
						amtOnNos = new double[38];
						Iterator it = bettingRegions.keySet().iterator();
						while(it.hasNext()){
							int region_key = (Integer) it.next();
							posArr[region_key] = bettingRegions.get(region_key) + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][0] + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][1];
							isRemoveBet  = true;
							for(int a=0;a<MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;a++){
								amtOnNos[MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key][a]] += bettingRegions.get(region_key).doubleValue()/MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;
							}
						}
					}
				}
			}
		
		// After a popup entry, a region left at zero is removed from the map.
		if(isRemoveBet && isPopUp && bettingRegions.get(k_region)!=null) {
			isRemoveBet = false;
			if(bettingRegions.get(k_region).doubleValue()==0) {
				bettingRegions.remove(k_region);
			}
		}
	}
	/**
	 * Starts the clock and ball workers unless already running; the flags are set first so an
	 * existing worker keeps looping.
	 */
	private void invokeThreads()
	{
		clockFlag = true;
		runClock = true;
		
	   	if(clock == null)
	   	{
	   		clock = new Clock();
	   		new Thread(clock).start();	
	   	}
		ballPosFlag = true;
		if (ballPos == null) 
		{	   		
	   		ballPos = new BallPos();
	   		new Thread(ballPos).start();	
	   	}
	}
	
	/**
	 * Both lookups return null past the end of the skin tables.
	 */
	static int [][] getPoints(int region)	{
		if(region<MiniRouletteTimerRoomSkin.REG_POINTS.length)
		return MiniRouletteTimerRoomSkin.getRegPoints(region);
		else 
			return null;
	}
	static int[] getNosInReg(int reg) {
		if(reg<MiniRouletteTimerRoomSkin.NOS_IN_REGION.length)
			return MiniRouletteTimerRoomSkin.NOS_IN_REGION[reg];
		else
			return null;
	}
	
	/**
	 * Regions 0 to 22 are hit-tested as polygons. Regions from 23 are tested as a box spanned by
	 * their first two points, widened by one or two pixels: with x 100 to 100 and y 50 to 80, the
	 * point (99, 60) hits, since 101 >= 100, 98 <= 100, 61 >= 50 and 59 <= 80. The first match
	 * wins; -1 means none.
	 */
	static int findRegion(int mousex, int mousey) {
		for(int i=0;i<23;i++) {
			if(regions[i].contains(mousex,mousey))
				return i;

		}
		
		for(int i = 23;i<regions.length;i++){
			int[] xpoints = regions[i].xpoints;
			int[] ypoints = regions[i].ypoints;
			if(((mousex+2 >= xpoints[0] && mousex-1 <= xpoints[1]) || (mousex+1 >= xpoints[1] && mousex-1 <= xpoints[0])) &&((mousey+1 >=  ypoints[0] && mousey-1 <= ypoints[1])||(mousey+1 >=  ypoints[1] && mousey-1 <= ypoints[0])))
				return i;
			}
		
		return -1;
	}
	/**
	 * Requires the region to exist in the skin's point lists, since getPoints returns null beyond
	 * them.
	 */
	static Polygon getRegion(int no) {
		int[][] points = getPoints(no);
		int[][] xypoints = getXYpoints(points);
		return new Polygon(xypoints[0], xypoints[1],points.length);
		
	}

	static int [][] getXYpoints(int[][] points) {
		int[] xpoints = new int[points.length];
		int[] ypoints = new int[points.length];
		for(int i=0;i<points.length;i++) {
			xpoints[i] = points[i][0];
			ypoints[i] = points[i][1];
		}
		return new int[][] {xpoints,ypoints};
	}

	/**
	 * Returns x 423 only for region 1 and 0 for any other, with y always 150.
	 */
	static int [] getChipPosition(int region) {
		int[] coord = new int[2];
		if(region == 1)	{
			coord[0] = 423 ;
		}
		coord[1] = 150; 
		return coord;
	}
	
     /**
      * Angle of a point around the scaled wheel centre, in degrees from 0 to 360, measured from
      * the right with y pointing up. For an offset of x -3 and y 4, acos(3/5) is 53.13 and the
      * second quadrant gives 180 - 53.13 = 126.87. At the centre itself the ratio is 0/0 and the
      * result is NaN.
      */
     double GetPointAngle(int x,int y)	{
    
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
    	 
         int [] m_CenterPoint = new int[2];
         m_CenterPoint[0] = (int)(maxWidth *138);
         m_CenterPoint[1] = (int)(maxHeight* 68);
         
    	int x00,y00;
        double m_acos,m_Angle;
        
        x00 = x - m_CenterPoint[0];
        y00 = m_CenterPoint[1] - y;

        m_acos = Math.abs(x00) / Math.sqrt( x00*x00 + y00*y00 );
        m_Angle = Math.acos(m_acos) * (180/Math.PI);
        
        if (x00 >= 0 && y00 < 0) {
             m_Angle = 360 - m_Angle;
        } else if (x00 < 0 && y00 >= 0) {
             m_Angle = 180 - m_Angle;
        } else if (x00 < 0 && y00 < 0) {
             m_Angle+= 180;
        }

        return m_Angle;
   }

     /**
      * Same measure as GetPointAngle, but around (108, 108) unless maximized, where it uses the
      * scaled centre.
      */
     double GetPointAngle22(int x,int y)	{
    
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
    	 
         int [] m_CenterPoint = new int[2];
         m_CenterPoint[0] = 108;
         m_CenterPoint[1] = 108;
         
         if(isMaximized) {
        	 m_CenterPoint[0] = (int)(maxWidth *138);
        	 m_CenterPoint[1] = (int)(maxHeight* 68);
         }
         
    	 int x00,y00;
        double m_acos,m_Angle;
        
        x00 = x - m_CenterPoint[0];
        y00 = m_CenterPoint[1] - y;

        m_acos = Math.abs(x00) / Math.sqrt( x00*x00 + y00*y00 );
        m_Angle = Math.acos(m_acos) * (180/Math.PI);
        
         if (x00 >= 0 && y00 < 0) {
             m_Angle = 360 - m_Angle;
        } else if (x00 < 0 && y00 >= 0) {
             m_Angle = 180 - m_Angle;
        } else if (x00 < 0 && y00 < 0) {
             m_Angle+= 180;
        }

        return m_Angle;
   }
    	 

    


	/**
	 * Puts the ball on an ellipse at the given degree. Maximized, radii are 96 by 50 scaled for
	 * laps 1 and 2 and 89 by 50 after, around (138, 68) scaled: at 90 degrees on a 1366 by 768
	 * screen, x = 0 + 188 and y = 66 + 89 = 155. In the normal layout the radius is 90, or 85
	 * during lap 2, when each step also plays the stop sound.
	 */
	void GetPointForBallPath( int degree)
	{
		
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		

		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		

		if(isMaximized) {
			
				
			m_nWheelCenter_x = 1205;
			m_nWheelCenter_y = 50;
		

			switch(m_nRevolutionCount)
			{
			case 1: m_nRadius_xaxis= (int)(maxWidth *96);m_nRadius_yaxis=(int)(maxHeight *50);break;
			case 2: m_nRadius_xaxis= (int)(maxWidth *96);m_nRadius_yaxis=(int)(maxHeight *50);break;
			case 3: m_nRadius_xaxis= (int)(maxWidth *89);m_nRadius_yaxis=(int)(maxHeight *50);break;
			case 4: m_nRadius_xaxis= (int)(maxWidth *89);m_nRadius_yaxis=(int)(maxHeight *50);break;
			case 5: m_nRadius_xaxis= (int)(maxWidth *89);m_nRadius_yaxis=(int)(maxHeight *50);break;
			case 6: m_nRadius_xaxis= (int)(maxWidth *89);m_nRadius_yaxis=(int)(maxHeight *50);break;
			default: m_nRadius_xaxis= (int)(maxWidth *89);m_nRadius_yaxis=(int)(maxHeight *50);break;
			}
			

			m_nBallPath_x = (int) ( m_nRadius_xaxis * Math.cos( degree*(Math.PI/180) )) +(int)(138*maxWidth);
			m_nBallPath_y = (int)( m_nRadius_yaxis * Math.sin(degree*(Math.PI/180)) +(int)(68*maxHeight));
		} else {
			m_nWheelCenter_x = 560+m_pImageWheel.getIconWidth()/35;
			m_nWheelCenter_y = 20+m_pImageWheel.getIconHeight()/2;
			
			

			switch(m_nRevolutionCount)
			{
			case 1: m_nRadius_xaxis= 90;m_nRadius_yaxis=90;break;
			case 2: owner.tryPlayEffect(SoundManager.STOP);m_nRadius_xaxis= 85;m_nRadius_yaxis=85;break;
			default: m_nRadius_xaxis= 90;m_nRadius_yaxis=90;break;
			}
			

			m_nBallPath_x = (int) ( m_nRadius_xaxis * Math.cos( degree*(Math.PI/180) )) +138;
			m_nBallPath_y = (int)( m_nRadius_yaxis * Math.sin(degree*(Math.PI/180)) +68);
		}
		
	}


	/**
	 * Picks the zoom frame and ball column for a result. Numbers 0 to 11 come in pairs, each pair
	 * one frame from 0 to 5, with the first of the pair in column 0 and the second in column 1; 12
	 * gives frame 6, column 1; 22, 28 and 26 give frames 7 to 9, column 0. Any other value keeps
	 * the previous frame and uses column 0.
	 */
	void BallPositonInZoom(int result)
	{
		
		int a=0;
		if(result == 0 || result == 5) 
		{
			m_nBallInZoomFrame = 0;
			if(result==0)a=0; 
			else if(result==5) a=1;
		}
		else if(result == 11 || result == 4) 
		{
			m_nBallInZoomFrame = 1;
			if(result==11)a=0; 
			else if(result==4) a=1;
		}
		else if(result == 7 || result == 6) 
		{
			m_nBallInZoomFrame = 2;
			if(result==7)a=0; 
			else if(result==6) a=1;
		}
		else if(result == 9 || result == 2) 
		{
			m_nBallInZoomFrame = 3;
			if(result==9)a=0; 
			else if(result==2) a=1;
		}
		else if(result == 1 || result == 8) 
		{
			m_nBallInZoomFrame = 4;
			if(result==1)a=0; 
			else if(result==8) a=1;
		}
		else if(result == 3 || result == 10) 
		{
			m_nBallInZoomFrame = 5;
			if(result==3)a=0; 
			else if(result==10) a=1;
		}
		else if(result == 12) 
		{
			m_nBallInZoomFrame = 6;
			if(result==12)a=1; 
		}
		else if(result == 22) 
		{
			m_nBallInZoomFrame = 7;
			if(result==22)a=0; 
			else if(result==18)a=1;
			else if(result==29)a=2;
			else if(result==7)a=3;
		}
		else if(result == 28) 
		{
			m_nBallInZoomFrame = 8;
			if(result==28)a=0; 
			else if(result==12)a=1;
			else if(result==35)a=2;
			else if(result==3)a=3;
		}
		else if(result == 26) 
		{
			m_nBallInZoomFrame = 9;
			if(result==26)a=0; 
			
		}
		
		
		m_nBall_posx = MiniRouletteTimerRoomSkin.ball[a][0];
		m_nBall_posy = MiniRouletteTimerRoomSkin.ball[a][1];
	}
	
	public void update() {
		
		
		
		
	}

	/**
	 * Pauses the calling thread once for 23 ms.
	 */
	public void run() {
		try
		{
			Thread.currentThread().sleep(23);
		}
		catch(Exception e){}
	}
	/**
	 * Draws the table each frame: rules icon, stakes, clock, buttons, balance, hover highlight,
	 * result strip, payout steps, win text and state messages. While a result is held it sleeps 10
	 * ms and requests another repaint, so frames keep coming and drive the blink and payout
	 * counters.
	 */
	public void paint(JComponent c, Graphics g) {
		
		Graphics2D g2d = (Graphics2D)g;
		
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
	
		
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		
		
		gameRules.paintIcon(c, g, (int)(maxWidth *900), (int)(maxHeight*485));
		g.setColor(Color.YELLOW);
		
		
		// Each stake is drawn as an orange oval at its region with the whole amount; entries under
		// 1 are skipped, and amounts of 100 or more move 10 px left to fit three digits.
		if(posArr!=null) {
			for(int i = 0; i < posArr.length; i++) {

				

				if( posArr!=null && posArr[i]!=null && posArr[i].length() > 0) {
					String[] betString = posArr[i].split("\\'");

					double betamt  = (Double.parseDouble(betString[0]));
					int betInt = (int)betamt;
					int pox  = Integer.parseInt(betString[1]);
					int poy  = Integer.parseInt(betString[2]);
					if(betInt>0) {
						int posX = MiniRouletteTimerRoomSkin.region_coords[i][0];
						int posY =  MiniRouletteTimerRoomSkin.region_coords[i][1];
						g.setColor(Color.ORANGE);

						g.fillOval(posX,posY,(int)(maxWidth * 28),(int)(maxHeight * 20));

						g.setColor(Color.BLACK);
						if(betInt>=100) {
							pox = pox - 10;
						}
						g.setFont(new Font("Verdana", Font.BOLD, 12));	
						g.drawString(""+betInt, pox + 10,poy + 18);
					}
				}
			}
		}
		g2d.setColor(Color.WHITE);
		int type = AlphaComposite.SRC_OVER;
		if(timeout<=44 && timeout!=0) {
			g2d.setColor(Color.WHITE);
		}
		else if(timeout<=54 && timeout!=0) {
			g2d.setColor(Color.WHITE);
		}
		else if(timeout!=0) {
			g2d.setColor(Color.WHITE);
		}

		// Seconds left are shown as 60 minus timeout, e.g. 42 gives 0:18; the text is 0:0 while
		// the clock is hidden or past the end.
		if(isMaximized) {
			g.setFont(new Font("Verdana", Font.PLAIN, tempW > 1023 ?35:19));
			if(!noClockDisp) {
				String s = (60-timeout < 0)?"0:0":("0:"+(60-timeout));
				g.drawString(s, (int)(maxWidth * (tempW > 1023 ?100:80)),(int)(maxHeight * (tempW > 1023 ?168:167)));
			}
			else {
				g.drawString("0:0", (int)(maxWidth * (tempW > 1023 ?100:80)),(int)(maxHeight * (tempW > 1023 ?168:167)));
			}
		}

		
		Graphics c1=null,c5=null,c10=null,c50=null,c100=null,c500=null,c1K=null,c5K=null;
		
		if(isMaximized) {
		c1 = g.create((int)(maxWidth * 302), (int)(509*maxHeight),chip1.image.getIconWidth(),chip1.image.getIconHeight()/4);
		c5 = g.create((int)(maxWidth * 342), (int)(485*maxHeight),chip5.image.getIconWidth(),chip5.image.getIconHeight()/4);
		c10 = g.create((int)(maxWidth * 382), (int)(461*maxHeight),chip10.image.getIconWidth(),chip10.image.getIconHeight()/4);
		c50 = g.create((int)(maxWidth * 413), (int)(435*maxHeight),chip50.image.getIconWidth(),chip50.image.getIconHeight()/4);
		c100 = g.create((int)(maxWidth * 442), (int)(415*maxHeight),chip100.image.getIconWidth(),chip100.image.getIconHeight()/4);
		c500 = g.create((int)(maxWidth * 470), (int)(394*maxHeight),chip500.image.getIconWidth(),chip500.image.getIconHeight()/4);
		c1K = g.create((int)(maxWidth * 501), (int)(374*maxHeight),chip1k.image.getIconWidth(),chip1k.image.getIconHeight()/4);		
		} else {
		
		c10 = g.create(382, 461,chip10.image.getIconWidth(),chip10.image.getIconHeight()/4);
		c50 = g.create(413, 435,chip50.image.getIconWidth(),chip50.image.getIconHeight()/4);
		c100 = g.create(442, 415,chip100.image.getIconWidth(),chip100.image.getIconHeight()/4);
		c500 = g.create(470, 394,chip500.image.getIconWidth(),chip500.image.getIconHeight()/4);
		c1K = g.create(501, 374,chip1k.image.getIconWidth(),chip1k.image.getIconHeight()/4);		
	
		}

		
		selectedChip = 1;
		Graphics gcopy1 = null;
		Graphics gcopy2 = null;
		Graphics gcopy4 = null;
		if(isMaximized) {
			// Graphics clipped to the rebet and clear buttons; the wheel box is also kept in sync
			// with the screen scale.
			gcopy1 = g.create((int)(maxWidth *820),(int)(maxHeight *350), reBet.image.getIconWidth(),reBet.image.getIconHeight());
			gcopy2 = g.create((int)(maxWidth *820),(int)(maxHeight *300), clearBet.image.getIconWidth(),clearBet.image.getIconHeight());
			if(wheel != null) {
				wheel.setBounds((int)(maxWidth *365), (int)(maxHeight * 86), (int)(maxWidth * 276), (int)(maxHeight * 136));
			}
		} else {
			gcopy1 = g.create(328,531, reBet.image.getIconWidth(),reBet.image.getIconHeight());
			gcopy2 = g.create(328, 531, clearBet.image.getIconWidth(),clearBet.image.getIconHeight());
			wheel.setBounds((int)(maxWidth *365), (int)(maxHeight * 86), (int)(maxWidth * 276), (int)(maxHeight * 136));
		}

		// The refresh icon appears while a server balance waits and the wheel is still.
		if(flagChipsUpdate && !move) {
			imgRefChips.paintIcon(c, g, (int)(maxWidth *10), (int)(maxHeight *240));
		}	
		if(selectedButton>0) {
			switch(selectedButton)
			{
			case REBET : reBet.image.paintIcon(owner, gcopy1,(int)(maxWidth *0),(int)(maxHeight *0));break;
			
			}
		}

		// take1 is always drawn; take covers it during the second half of each blink cycle while a
		// win waits.
		take1.paintIcon(c, g, (int)(maxWidth *60), (int)(maxHeight *300));
		
		if(takeEnabled &&  counterBlink>50) {
			take.paintIcon(c, g, (int)(maxWidth *60), (int)(maxHeight *300));
		}
		
		if(isRebetOn) {
			reBet.image_h.paintIcon(owner, gcopy1,(int)(maxWidth *0),(int)(maxHeight *0));
		}
		// During the first half of the cycle, with betting open and no rebet or freeze, the active
		// bet-ok image shows; otherwise the plain one, unless the rebet button is hovered or
		// shown.
		if(counterBlink<50 && timeout<=59 && !move && !isRebetOn && !betsFrozen)
			betOk1.paintIcon(c, g, (int)(maxWidth *820), (int)(maxHeight *280));
		else if(selectedButton!= REBET && !isRebetOn){
			
			betOk.paintIcon(c, g, (int)(maxWidth *820), (int)(maxHeight *280));
		}
		if(counterBlink>100) {
			counterBlink = 0;
			
		}
		counterBlink++;
		
		g.setColor(Color.WHITE);
		g.setFont(new Font("Verdana", Font.BOLD, tempW > 1024 ?18:11));
			
				
				// The open stake is shown as a whole number, in a smaller font above 9999.
				int currBet =(int) (bottomPanel.currentBet);
				String curBetString = currBet+"";
				if(bottomPanel.currentBet>9999) {
					g.setFont(new Font("Verdana", Font.BOLD, tempW > 1023 ?13:11));
				} else {
					g.setFont(new Font("Verdana", Font.BOLD, tempW > 1023 ?18:14));
				}
				g.drawString(""+curBetString , (int)(maxWidth *(tempW > 1023 ?65:65)),(int)(tempH > 1023 ?(maxHeight *555):(maxHeight *550)));
				
				if(!(bottomPanel.currentBet>0) && (selectedRouletteOption==REBET))
				{
					if(selectedRouletteOption==SPIN)
					{
					}
				}
				
				gcopy2.dispose();
				// The rebet button shows only before any new stake, when a previous round is saved
				// and the button is not hovered.
				if(selectedRouletteOption==NEW_GAME && bottomPanel.tempCurrentBet>0 && bottomPanel.currentBet<=0 && selectedButton!=REBET) {
					
					reBet.image.paintIcon(owner, gcopy1, 0, 0);
				}
			gcopy1.dispose();
			g.setColor(Color.WHITE);
			g.setFont(new Font("Verdana", Font.BOLD, tempW > 1023 ?18:14));
			
			
			g.drawString(""+com.agneya.util.Utils.getRoundedString(players[0].getPlayerChips()), (int)(maxWidth *50), (int)(maxHeight *93));
			float alpha = 0.1f;
		    type = AlphaComposite.SRC_OVER;
		    alpha = 0.3f;
		    g2d.setColor(Color.GREEN);
		    // Highlights are filled at 30% opacity: the hovered region itself only when its index
		    // is above 12, and every number it covers in all cases.
		    AlphaComposite rule = AlphaComposite.getInstance(type,alpha);
		    g2d.setComposite(rule);
		    
		    alpha = 0.3f;
		    if(h_nos!=null) {
		    	
		    	if(h_region!=-1 && h_region > 12){
		    	if(h_region<50)
		    	g.fillPolygon(regions[h_region]);
		    	else {
					Graphics2D g2 = (Graphics2D) g;
					g2.setStroke(new BasicStroke(3));
					g2.fillPolygon(regions[h_region]);
					g2 = null;
				}
		    	}
		    	Graphics2D g2 = (Graphics2D) g;
		    	g2.setStroke(new BasicStroke(1));
		    	for(int i=0;i<h_nos.length;i++) {
		    		g.setColor(Color.GREEN);
					g.fillPolygon(regions[h_nos[i]]);
		    	}
			}
			
			
			
			// Back to full opacity so the later text is solid.
			alpha = 1f;
		    type = AlphaComposite.SRC_OVER;
		    g2d.setColor(Color.BLACK);
		    rule = AlphaComposite.getInstance(type,alpha);
		    g2d.setComposite(rule);
		    String nos = "";
		    g.setFont(new Font("Verdana", Font.BOLD, tempW > 1023?18:12));
		    
		    int xcord = 800;
		    int numRes = -1;
		    // The strip starts at 828 and moves 28 right per result, scaled when maximized.
		    // Numbers in the red list draw red, 0 and 37 green with 37 written as 00, and all
		    // others black.
		    for(int k=0;resultNos!=null && k<resultNos.size();k++)
			{
				boolean isRed = false;
				nos = resultNos.get(k).toString();
				
				if(k > 0) {
					numRes = Integer.parseInt(resultNos.get(k-1).toString());
				}
				for(int j = 0;j<redNos.length;j++)
				{
					if(redNos[j] == ((Integer)(resultNos.get(k))).intValue())
					{
						isRed = true;
						break;
					}
				}
				
				if(isRed)
					g.setColor(Color.RED);
				else if(nos.equals("37") || nos.equals("0")) {
					g.setColor(Color.GREEN);
					if(nos.equals("37"))
						nos = "00";
				}					
				else 	
					g.setColor(Color.BLACK); 
				int kjump = 28;
				if(numRes < 10) {
					kjump = 28;
				}
				xcord = xcord + kjump;
				g.drawString(nos, isMaximized?(int)(maxWidth* xcord):54, (int)(maxHeight*166));

			}
		    
		    double cut = 0.0d;
		    // A local copy parsed from winString; the field of the same name is not changed here.
		    double winamt = (Double.parseDouble(winString));
		    // payoutState: 0.1 idle, 1 when Take was pressed, 0.9 while paying out.
		    // The Take request switches to payout and plays the sound once.
		    if(payoutState==1) {
		    	payoutState = 0.9;
		    	owner.tryPlayEffect(SoundManager.TAKE_SOUND);
		    	counterDisplayWin=0;
		    	
		    }
		    
		    // pay the win out into the player's chips step by step
		    if(payoutState==0.9) {
		    	// Each step moves a slice of the win into the balance, and the slice shrinks with
		    	// the remainder. A win of 250 moves 84, leaving 166, then 84 again, leaving 82,
		    	// then 9 at a time until 10 or less, then 1 at a time. The remainder is cut to
		    	// cents before being written back to winString.
		    	if(winamt>0) {
			    	if(counterDisplayWin==0) {
			    		if(winamt>100000) {
			    			cut = 10000.0d;
			    		} else if(winamt>10000) {
			    			cut = 7432;
			    		}else if(winamt>5000) {
			    			cut = 1032;
			    		} else if(winamt>1000) {
			    			cut =732 ;
			    		} else if(winamt>100) {
			    			cut = 84;
			    		} else if(winamt>10) {
			    			cut = 9;
			    		} else if(winamt>1) {
			    			cut = 1;
			    		} else {
			    			cut = winamt;
			    		}
			    		winamt = winamt - cut;
			    		int amt = (int)(winamt*100);
			    		winamt = amt/100.0d;
			    		
			    		players[0].setPlayerChips(players[0].getPlayerChips()+cut);
			    		winString = com.agneya.util.Utils.getRoundedString(winamt);
			    		
			    		owner.repaint();
			    	}
		    		
		    	} else {
		    			// Once the remainder is zero, the balance is set to tot_amt_in_pocket,
		    			// which the last result set to the server total, and the table returns to
		    			// idle so the player may leave.
		    			players[0].setPlayerChips(tot_amt_in_pocket);
		    			winString = "0.00";
		    			payoutState=0.1;
		    			winamt = 0.0d;
		    			owner.okToLeave = true;
		    			selectedRouletteOption = NEW_GAME;
		    		}
		    	  
				counterDisplayWin++;
			    	if(counterDisplayWin>=8)counterDisplayWin=0;	
			    	}
		    	
		g.setColor(Color.WHITE);
		g.setFont(new Font("Verdana", Font.BOLD, tempW > 1024 ?18:14));
		g.drawString("For Amusement Only" , isMaximized?(int)(maxWidth* 200):133,isMaximized?(int)(maxHeight*550): 153);
		
		// While a result is held, the marker shows on the winning number in seconds 1 to 14 once
		// the wheel has stopped.
		if(result!=null) {
			BallPositonInZoom(lastRoundResult);
			if(!move) {
				
				if(timeout > 0 && timeout < 15) {
					marker.image.paintIcon(owner, g,isMaximized?(int)(maxWidth * MiniRouletteTimerRoomSkin.b[result[0]][0]):MiniRouletteTimerRoomSkin.b[result[0]][0], isMaximized?(int)(maxHeight * MiniRouletteTimerRoomSkin.b[result[0]][1]):MiniRouletteTimerRoomSkin.b[result[0]][1]);
				}
				
			g.setColor(Color.WHITE);
			g.setFont(new Font("Verdana", Font.BOLD, tempW > 1023 ?18:14));
				
		try {
			Thread.currentThread().sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		
		owner.repaint();
		
			
			}else {
				
				try {
					Thread.currentThread().sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			owner.repaint();
			
			}
		
			
		}
		
		// The win text shows once the ball has settled or while Take is pending; with Take pending
		// and a positive win, the congratulation line is drawn too.
		double winamtCheck = (Double.parseDouble(winString));
		if(ballSettled || takeEnabled) {
			if(winamtCheck > 0) {
				g.setColor(Color.GREEN);
				g.drawString(winString, (int)(maxWidth * (tempW > 1024 ?880:880)), (int)(tempW > 1024 ?(maxHeight * 92):(maxHeight * 102)));
				if(takeEnabled) {
					g.drawString("Congratulations..!!! You Win" , isMaximized?(int)(maxWidth* 400):133,isMaximized?(int)(maxHeight*550): 153);
				}
				
			}
			else
			{
				g.drawString(winString, (int)(maxWidth * (tempW > 1024 ?880:880)), (int)(tempW > 1024 ?(maxHeight * 92):(maxHeight * 102)));
				
				
				
				g.setColor(Color.GREEN);
			}		
		}
		g.setColor(Color.WHITE);
	    g.setFont(new Font("Verdana", Font.BOLD, tempW > 1024 ?18:14));
		// The stop message shows from second 54 until the count reaches 1.
		if(timeout>=54 || timeout==0) {
			g.drawString(" Bet Time Over " , isMaximized?(int)(maxWidth* 400):133,isMaximized?(int)(maxHeight*550): 153);
		}
			
		

	}
	/**
	 * Sets the hovered button, region and tooltip. Rebet lights only when offered in seconds 1 to
	 * 58 on an idle table; clear lights only with an open stake. For regions below 37 the tooltip
	 * shows amtOnNos at the same index when it is positive.
	 */
	public void mouseMoved(int mouseX, int mouseY)
	{
		selectedButton = 0;
				
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		
		owner.setCursor(null);
		
		Rectangle r = null;
		selectedChip = 1;
		
	if(isMaximized) {
		r = new Rectangle((int)(maxWidth* 820), (int)(maxHeight*350), reBet.image.getIconWidth(), reBet.image.getIconHeight());
	} else {
		r = new Rectangle(340,531,reBet.image.getIconWidth() - 31, reBet.image.getIconHeight()/4);
	}
		
		if(r.getBounds().contains(mouseX, mouseY)){
			if(selectedRouletteOption==NEW_GAME && !move && isRebetOn && bottomPanel.tempCurrentBet>0 && timeout>0 && timeout<59) {
				selectedButton = REBET;
	
			}
		}
	if(isMaximized) {
		r = new Rectangle((int)(maxWidth* 820), (int)(maxHeight*300), clearBet.image_h.getIconWidth(), clearBet.image_h.getIconHeight());
	} else {
		r = new Rectangle(340,531,clearBet.image.getIconWidth()-31, clearBet.image.getIconHeight()/4);
	}
		if(r.getBounds().contains(mouseX, mouseY)){
				if(bottomPanel.currentBet>0 && selectedRouletteOption!=SPIN && selectedRouletteOption!=0  && timeout>0 && timeout<59)
				{
					selectedButton = CLEAR_BET;
				}
			}
		
		
		
		h_nos = null;
		h_region = -1;
		h_region = findRegion(mouseX, mouseY);
		if(h_region!=-1 && h_region<MiniRouletteTimerRoomSkin.NOS_IN_REGION.length) {
		h_nos = getNosInReg(h_region);
		}
		jtt.setVisible(false);
		if(h_region!=-1 && h_region<37) {
			jtt.setSize(50,20);
			if(amtOnNos[h_region]>0) {
			jtt.setTipText(""+amtOnNos[h_region]);
			jtt.setLocation(mouseX, mouseY+15);
			jtt.setVisible(true);
			}
		}
		owner.repaint();
	}
	
	/**
	 * A popup click on a region with no positive stake opens the amount field, 40 by 20, centred
	 * on the region. isPopUp stays set even when the field is not opened, until the next
	 * mouseClicked clears it.
	 */
	public void mousePressed(MouseEvent e) {
		if(e.isPopupTrigger()) {
			isPopUp  = true;
			int x = e.getX();
			int y = e.getY();
			amtBox.setVisible(false);
			int k_region = -1;
			k_region =findRegion(x, y);
				if(k_region!=-1 && k_region<MiniRouletteTimerRoomSkin.NOS_IN_REGION.length && !takeEnabled)
				{
					double oldValue = 0.0;
					if(!(bettingRegions.get(k_region)!=null && bettingRegions.get(k_region).doubleValue()>0)){
						amtBox.setVisible(true);
						amtBox.setRegion(k_region);
						amtBox.setMouseX(x);
						amtBox.setMouseY(y);
						amtBox.setText("");
						amtBox.requestFocusInWindow();
						
					Rectangle r = new Rectangle(regions[k_region].getBounds());
					amtBox.setBounds((int)r.getCenterX()-20,(int)r.getCenterY()-10,40,20);
				
					return;
					}
				}
		}
		
	}
	/**
	 * Handles a left click. While a popup entry is open only isPopUp is cleared. Otherwise, when
	 * no server balance waits and no payout runs, it checks the rules icon, Take, rebet and
	 * bet-ok, then stakes one unit on any region under the pointer; the refresh icon is checked in
	 * either case. doSelectedAction always runs last.
	 */
	public void mouseClicked(int mouseX, int mouseY)
	{

		owner.requestFocus();
		if(!isPopUp) {
		
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		
		Rectangle r = null;
			// While a server balance waits or a payout runs, only the refresh icon responds.
			if(!flagChipsUpdate && payoutState==0.1)	{
				if(isMaximized) {
					r = new Rectangle((int)(maxWidth* 900), (int)(maxHeight*485), gameRules.getIconWidth(), gameRules.getIconHeight());
				} else {
					r = new Rectangle(900,485,gameRules.getIconWidth(), gameRules.getIconHeight());
				}
				
				if(r.getBounds().contains(mouseX, mouseY)){
					// Opens the game rules page in the system browser.
					OpenBrowser.openURL("http://www.game-site.example/gamerules/MiniRouletteTimer.html");
				}
				
				
				clickedChip = 1;
				
				if(isMaximized) {
					r = new Rectangle((int)(maxWidth* 60), (int)(maxHeight*300), take.getIconWidth(), take.getIconHeight());
				} else {
					r = new Rectangle(724,240,take.getIconWidth(), take.getIconHeight());
				}
				
			
				
					// Take starts the payout (payoutState = 1) and clears the flag that voids the next
					// result.
					if(r.getBounds().contains(mouseX, mouseY) && takeEnabled){
						selectedRouletteOption = TAKE;
						takeEnabled = false;
						prevWin = 0;
						payoutState = 1;
						noClockDisp = false;
					}
					
			
					
					if(isMaximized) {
						r = new Rectangle((int)(maxWidth* 820), (int)(maxHeight*350),reBet.image.getIconWidth(), reBet.image.getIconHeight());
					} else {
						r = new Rectangle(725,240,reBet.image.getIconWidth()-31, reBet.image.getIconHeight()/4);
					}
					if(r.getBounds().contains(mouseX, mouseY) && !takeEnabled) {
						
						if(isRebetOn ) {
							// Rebet needs the balance to cover the saved total on an idle table in
							// seconds 1 to 58. It takes the total off the balance, makes the saved
							// map, chips, positions and per-number amounts the current ones, and
							// then clears the saved copies.
							if(bottomPanel.tempCurrentBet<=players[0].getPlayerChips() && selectedRouletteOption==NEW_GAME && !move)	{
								if(bottomPanel.tempCurrentBet > 0 && timeout > 0 && timeout <59) {
									
									selectedRouletteOption = REBET;
									
									tot_amt_in_pocket = tot_amt_in_pocket - bottomPanel.tempCurrentBet;
									flagBet = true;
										players[0].setPlayerChips(tot_amt_in_pocket);
										
										bettingRegions = tempbettingRegions;
										bottomPanel.currentBet=bottomPanel.tempCurrentBet;
										 playerBetChips = tempplayerBetChips;
										 posArr = tempPosArr;
										 amtOnNos = tempamtOnNos;
									tot_amt_in_bet = bottomPanel.tempCurrentBet;
									
									
									tempbettingRegions = null;
									bottomPanel.tempCurrentBet=0.0;
									 tempplayerBetChips = null;
									 tempPosArr = null;
									 tempamtOnNos = new double[38];
									 isRebetOn = false;
									 betsFrozen = false;
								}
							}
							else if(bottomPanel.tempCurrentBet>players[0].getPlayerChips())	
							{
								JOptionPane.showMessageDialog(owner, "Insufficient funds for repeating the previous play");
								selectedRouletteOption = CLEAR_BET;
								
								tot_amt_in_bet = 0;
								
							}
				
						}
					}
				if(isMaximized) {
					r = new Rectangle((int)(maxWidth* 820), (int)(maxHeight*280), betOk.getIconWidth(), betOk.getIconHeight());
				}
				// Bet-ok freezes an open stake in seconds 1 to 58; frozen stakes cannot be cleared
				// with C.
				if(r.getBounds().contains(mouseX, mouseY) && !takeEnabled) {
					if(bottomPanel.currentBet>0 && !betsFrozen && timeout >0 && timeout <59) {
						
						betsFrozen = true;
						isRebetOn = false;
					}
				}
				int k_region = -1;
				k_region =findRegion(mouseX, mouseY);
					amtBox.setVisible(false);
					// Every click also tries to stake clickedChip on the region under the pointer;
					// updateCurrentBet ignores clicks outside the table.
					updateCurrentBet(k_region,mouseX,mouseY, clickedChip);
				}
			if(isMaximized) {
				r = new Rectangle((int)(maxWidth* 10), (int)(maxHeight*240), imgRefChips.getIconWidth(), imgRefChips.getIconHeight());
			} else {
				r = new Rectangle(10,240, imgRefChips.getIconWidth(), imgRefChips.getIconHeight());
			}
			if(r.getBounds().contains(mouseX, mouseY)) {
			
			System.out.println("value -- "+newValueChips);
				// The waiting server balance replaces the shown one, with this round's stake taken
				// off when one was placed: 500 with 20 staked gives 480.
				if(flagChipsUpdate) {
					flagChipsUpdate = false;
					if(flagBet) {
						tot_amt_in_pocket = newValueChips -bottomPanel.currentBet;
					}
					else {
						tot_amt_in_pocket = newValueChips;
					}
					players[0].setPlayerChips(tot_amt_in_pocket);
					newValueChips = 0.0;
					
				}
			}
		
		}
		isPopUp = false;
		owner.repaint();
		doSelectedAction();

	}
	
	/**
	 * Acts on the current option. SPIN builds the play from the stake total and region map,
	 * records it as the last move and resets the ball path for the coming result; only SPIN sends
	 * anything. CLEAR_BET drops this round's stakes without touching the balance, so callers
	 * refund first when needed, and returns to NEW_GAME.
	 */
	public void doSelectedAction()
	{
		MiniRouletteTimerPlayAction ba = null;
		switch (selectedRouletteOption)
		{
		case SPIN:
			 ba = new MiniRouletteTimerPlayAction(135, 0,bottomPanel.currentBet, bettingRegions);
			 bottomPanel._serverProxy.lastMoveDetails = "13^"+ ba.getMoveDetails();
			 // Option 0 marks a play sent and awaiting its result; updateCurrentBet refuses stakes
			 // until it changes.
			 selectedRouletteOption = 0;
				
			 m_nRevolutionCount=0;
		     count = 0;
		     round = false;
		     ballSettled = false;
		     doItOnce = 0;
		     sel_grid = -1;
			break;
		case CLEAR_BET:
				bottomPanel.currentBet=0.0;
				bettingRegions = new HashMap();
				playerBetChips = new Chip[175][];
				posArr  = new String[175];
				selectedChip = 1;
				
				amtOnNos = new double[54];
				winamt = 0;
				selectedRouletteOption = NEW_GAME;
				tot_amt_in_bet = 0;
				
				speed = 5;
				doItOnce = 0;
			    sel_grid = -1;
			break;
		case NEW_GAME:	
			break;
		}
		if(ba != null)
		{
			ba.setGuid(bottomPanel.guid);
			bottomPanel.tableProxySendToServer(ba);
			_cat.info("Send to server " + ba + "localPlayerNo:" + 0);
		}
		owner.repaint();		
	}
	
	/**
	 * Handles the server's result. A null result only stores a balance for the refresh icon, and a
	 * history entry only fills the strip. Otherwise it records the win, ignores the round while an
	 * earlier win waits past a round end, starts the spin or, for a drop, places the ball at once,
	 * waits for the ball to settle, then updates the strip, saves stakes for rebet, clears the
	 * table and sets the balance.
	 */
	public void doMiniRouletteTimer(Action action)
	{
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		
		
		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		
		int deltaAdjustTimeout = 0;
		boolean flagAdjustTimeout = false;
		if (action instanceof  MiniRouletteTimerResultAction) {
			
			MiniRouletteTimerResultAction rra = (MiniRouletteTimerResultAction) action;
			// A result flagged null carries only a balance, held for the refresh icon.
			if(rra.isResultNull()){
				flagChipsUpdate = true;
				newValueChips = rra.getChips();
				rra.setResultNullFlag(false);
				return;
			}
			
			if(rra.hasHistory()){
			String history = rra.getHistory();
			
			if(history!=null)
			{
				// History arrives as numbers separated by apostrophes; the strip keeps the last
				// five.
				String [] tokens = history.split("'");
				for(int i=0;i<tokens.length;i++)
				{
					if(indexResultNos <5) {
					resultNos.add(Integer.parseInt(tokens[i]));
						indexResultNos++;
					}
					else {
						resultNos.remove(0);
						resultNos.add(Integer.parseInt(tokens[i]));
					}
				}
				return;
			}
			return;
				}
			flagBet = false;
			tot_temp = rra.getTotAmt();
			roulette = rra.getRoulette();
			result = rra.getRouletteResult();
			winamt = rra.getWinAmt();
	
			// A win is kept in prevWin only when no payout is running, so a running payout's
			// amount is not overwritten.
			if(winamt!=0 && payoutState ==0.1) {
				prevWin = winamt;
			}
			
			// While an earlier win waits past a round end, the new result is ignored and the
			// monitor is stopped.
			if( noClockDisp) {
				flagResponseAwaited = false;
				result = null;
				return;
			}
			
			
			
			boolean dropFlag = rra.getDropFlag();
			if(dropFlag)
				flagResponseAwaited = false;
			// Hand ids above 1 update the table title.
			if(rra.getHandId()>1)
			{
				setHandId(rra.getHandId());
				owner.updateTitle();
			}
			
			// The pocket total includes a kept win; winString shows that win, or the new one when
			// nothing is kept.
			tot_amt_in_pocket = players[0].getPlayerChips() + prevWin;
			if(prevWin>0) {
				winString = com.agneya.util.Utils.getRoundedString((prevWin));
			} else if(prevWin == 0) {
				winString = com.agneya.util.Utils.getRoundedString((winamt));
			}
			winamt = 0;
		
			
			if(result!=null)
			{
				flagResponseAwaited = false;
				flagChipsUpdate = false;
				// A result arriving more than 3 s into the count restarts the clock at 0 for the
				// next round.
				if(timeout > 3)
					timeout = 0; 
				if(!firstFlag) {
					long deltaTime = (System.currentTimeMillis()-_timeLastReponse)/1000;
					if(deltaTime>=60) {
						deltaAdjustTimeout = (int)(deltaTime - 60);
					} else {
						flagAdjustTimeout = true;
						deltaAdjustTimeout =(int) (60 - deltaTime);
					}
				}
				_timeLastReponse = System.currentTimeMillis();
				
				
				firstFlag = false;
				if(!dropFlag)
				{
					_cat.debug("result " + result);
					
					// The zoom view and its thread are made once; its run sets move and waits for
					// the ball to settle.
					if(!zoomFlag)
					{	
						if(zoomWheel!=null)
							owner.remove(zoomWheel);
						
						zoomWheel = new ZoomWheel();
						Insets insets = owner.getInsets();
						
						if(isMaximized) 
							zoomWheel.setBounds((int)(maxWidth* 20), (int)(maxHeight*367), (int)(maxWidth* 127), (int)(maxHeight*98));
						else
							zoomWheel.setBounds(92+insets.left, 15+insets.top, 148, 110);
						
						
						owner.add(zoomWheel);			
						zoomWheel.setVisible(true);
						zoomFlag=true;
						new Thread(zoomWheel).start();
					}
					
					move = true;
				zoomWheel.setVisible(true);
				lastRoundResult = result[0];

				// Finds the result's slot among the 37 wheel positions; when the number is absent
				// the previous slot stays.
				for(int tempIndex=0;tempIndex<37;tempIndex++)
				{
					if(MiniRouletteTimerRoomSkin.resInWheel[tempIndex] == result[0])
					{
						indexBallInWheel = tempIndex;
						break;
					}
				}
					m_nBallInWheel_x = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][0];
					m_nBallInWheel_y = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][1];
				
					flagResultAvailable = true;
					zoomWheel.setVisible(true);
					redFlag = false;
					
					// History row: game number, hand id, ball number with 37 written as 00, open
					// stake and win.
					gameHistString += "<tr><td width='8%' height='69'>"+ (++gameNo) + "</td><td width='25%' height='1'>" +rra.getHandId()+"</td><td width='10%' height='1'>" + (result[0]==37?"00":result[0]) +"&nbsp;</td><td width='10%' height='1'>" + bottomPanel.currentBet +"&nbsp;</td><td height='1'>" + rra.getWinAmt()+"&nbsp;</td></tr>";
					totalBet = (int) (totalBet + bottomPanel.currentBet);
					totalWin = (int) (totalWin + rra.getWinAmt());
					
				}
				else
				{
					// A drop places the ball in its slot at once, with no animation and the clock
					// back at 0.
					ballSettled=true;
					redFlag = false;
					timeout = 0;
					angle = 360;
					flagAdjustTimeout = true;
					m_pImageWheel=skin.rouletteWheel;
					lastRoundResult = result[0];
					
					for(int tempIndex=0;tempIndex<37;tempIndex++)
					{
						if(MiniRouletteTimerRoomSkin.resInWheel[tempIndex] == result[0])
						{
							indexBallInWheel = tempIndex;
							break;
						}
					}
					
						System.out.println("drop flag :::: indexBallinWheel -------- "+indexBallInWheel);
						m_nBallInWheel_x = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][0];
						m_nBallInWheel_y = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][1];
						
						
						flagResultAvailable = true;
						
				}
				
				wheel.setVisible(true);
				// For a drop the result is added here and then cleared, so the shared step after
				// the wait does not add it a second time.
				if(dropFlag){
						if(result!=null) {
						indexResultNos++;
					if(indexResultNos <= 5)
				resultNos.add(result[0]);
					else {
						resultNos.remove(0);
						resultNos.add(result[0]);
					}
				}
						result = null;
						
				}
				
				// wait until the ball animation has stopped
				while(!ballSettled)
				{
					try {
						Thread.currentThread();
						// Polls every 500 ms on the calling thread until BallPos marks the ball
						// settled; a drop has set it already, so the loop passes at once.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(result!=null) {
				indexResultNos++;
			if(indexResultNos <= 5)
		resultNos.add(result[0]);
			else {
				resultNos.remove(0);
				resultNos.add(result[0]);
			}
		}
				
				gameHistDisplayString = gameHistString;
				
				// A round with a stake is saved for rebet: the map is copied shallowly and the
				// arrays are shared. Without a stake the saved round is discarded.
				if(bottomPanel.currentBet>0) {
					if(bettingRegions!=null && !bettingRegions.isEmpty()) {
					tempbettingRegions = (HashMap) bettingRegions.clone();
					}
					bottomPanel.tempCurrentBet = bottomPanel.currentBet;
							 tempplayerBetChips = playerBetChips;
							 tempPosArr = posArr;
							 tempamtOnNos = amtOnNos;
				} else {					
					tempbettingRegions = null;
					bottomPanel.tempCurrentBet = 0.0;
					tempplayerBetChips = null;
					tempPosArr = null;
					tempamtOnNos = new double[37];
				}
			if(dropFlag)				
				{
					
					// A drop returns the stake to the balance.
					tot_amt_in_pocket += bottomPanel.currentBet;
					players[0].setPlayerChips(tot_amt_in_pocket);
				}
			// The table is cleared, then the pocket total takes the server total; the balance is
			// set at once only when there is no win, otherwise the payout in paint reaches it.
			selectedRouletteOption = CLEAR_BET;
			doSelectedAction();
			tot_amt_in_pocket = rra.getTotAmt();
			if(winString.equals("0.00") && ((Double.parseDouble(winString))<=0))  {
				players[0].setPlayerChips(tot_amt_in_pocket);
			}
			// The place-bet sound will play two seconds after the current second.
			newValueTimeout = timeout + 2 ;
			
				tot_temp = 0.0d;
				
				
			}

			update();
		}
	}
	/**
	 * Ball position from the per-result table for the given wheel frame; results outside 0 to 12
	 * give 1000.
	 */
	private int getBallInWheelX(int index) 
	{
		int x = 0;
		switch(lastRoundResult)
		{
		case  0: x=MiniRouletteTimerRoomSkin.binw0[index][0];break;
		case  1: x=MiniRouletteTimerRoomSkin.binw1[index][0];break;
		case  2: x=MiniRouletteTimerRoomSkin.binw2[index][0];break;
		case  3: x=MiniRouletteTimerRoomSkin.binw3[index][0];break;
		case  4: x=MiniRouletteTimerRoomSkin.binw4[index][0];break;
		case  5: x=MiniRouletteTimerRoomSkin.binw5[index][0];break;
		case  6: x=MiniRouletteTimerRoomSkin.binw6[index][0];break;
		case  7: x=MiniRouletteTimerRoomSkin.binw7[index][0];break;
		case  8: x=MiniRouletteTimerRoomSkin.binw8[index][0];break;
		case  9: x=MiniRouletteTimerRoomSkin.binw9[index][0];break;
		case 10: x=MiniRouletteTimerRoomSkin.binw10[index][0];break;
		case 11: x=MiniRouletteTimerRoomSkin.binw11[index][0];break;
		case 12: x=MiniRouletteTimerRoomSkin.binw12[index][0];break;
		default: x=1000;break;
		}
		return x;
	}
	
	private int getBallInWheelY(int index) 
	{
		int y = 0;
		switch(lastRoundResult)
		{
		case  0: y=MiniRouletteTimerRoomSkin.binw0[index][1];break;
		case  1: y=MiniRouletteTimerRoomSkin.binw1[index][1];break;
		case  2: y=MiniRouletteTimerRoomSkin.binw2[index][1];break;
		case  3: y=MiniRouletteTimerRoomSkin.binw3[index][1];break;
		case  4: y=MiniRouletteTimerRoomSkin.binw4[index][1];break;
		case  5: y=MiniRouletteTimerRoomSkin.binw5[index][1];break;
		case  6: y=MiniRouletteTimerRoomSkin.binw6[index][1];break;
		case  7: y=MiniRouletteTimerRoomSkin.binw7[index][1];break;
		case  8: y=MiniRouletteTimerRoomSkin.binw8[index][1];break;
		case  9: y=MiniRouletteTimerRoomSkin.binw9[index][1];break;
		case 10: y=MiniRouletteTimerRoomSkin.binw10[index][1];break;
		case 11: y=MiniRouletteTimerRoomSkin.binw11[index][1];break;
		case 12: y=MiniRouletteTimerRoomSkin.binw12[index][1];break;
		default: y=1000;break;
		}
		return y;
	}
	
	/**
	 * Sends this round's play. With no stake the map gets region 0 at 0 so an empty play is still
	 * sent; forRebetOn records whether there was a stake. A new monitor starts with each send.
	 */
	public void sendBetToServer() {
		result = null;
		if(bottomPanel.currentBet > 0) {
		selectedRouletteOption = SPIN;
		doSelectedAction();
		forRebetOn = true;
		}else {
			bottomPanel.currentBet = 0.0;
			selectedRouletteOption = SPIN;
			if(bettingRegions!=null)
				bettingRegions.put(0,0.0) ;
			doSelectedAction();
			forRebetOn = false;
		}
		
		flagResponseAwaited = true;
		new Thread(new MonitorThread()).start();
		
	}
	
	/**
	 * Rebuilds the pot after moving stakes; for a non-negative target it also runs mouseClicked at
	 * (0, 0), which ends with doSelectedAction.
	 */
	public synchronized void doBettingWin(Action action) {
		WinAction wa = (WinAction) action;
		moveAllBetsToCenterNow();
		if (action.getTarget() < 0) {
			refreshPot();
			return;
		}
		refreshPot();
		mouseClicked(0, 0);
	}
	
	/**
	 * Rebuilds the chip pile for pot at the skin's heap place and repaints the old and new pile
	 * areas.
	 */
	public void refreshPot() {
		Rectangle r1 = Utils.getChipsArea(chipsPot);
		chipsPot = Chip.MoneyToChips(pot, skin.getHeapPlace().x, skin.getHeapPlace().y, skin.getChips(), owner);
		Rectangle r2 = Utils.getChipsArea(chipsPot);
		repaintRectangles(r1, r2);
	}
	
	/**
	 * Wraps a betting action with the target shifted by one and the panel's guid; run hands it to
	 * the controller.
	 */
	class ForHaveFoldAction implements Runnable {
		BettingAction ba;
		ForHaveFoldAction(int id, int tabget, double bet, boolean isAllIn){
			ba = new BettingAction(id, tabget+1, bet, isAllIn);
			ba.setGuid(bottomPanel.guid);
		}
		public void run() {
			bottomPanel.clientCasinoController.haveBetAction(ba);
		}
	}
	
	public void doGameStart() {
	}
	
	protected void setSayMessage(int playerNo, int actionID) {
	}
	
	public void updateNullPlayerSex(char clientSex) {
	}
	
	/**
	 * run reposts itself to the event thread when called on any other thread, so doRun always runs
	 * on the event thread.
	 */
	abstract class SwingTimerTask extends TimerTask {
		public abstract void doRun();
		public void run(){
			if (!EventQueue.isDispatchThread()){
				EventQueue.invokeLater(this);
			} else {
				doRun();
			}
		}
	}
	

	/**
	 * Keeps the previous hand id and repaints the 100 by 40 area at the top left.
	 */
	public void setUpdateHandId(int newHandId) {
		oldHandId = getHandId();
		setHandId(newHandId);
		refreshHanddId();
	}
	
	public void refreshHanddId(){
		owner.repaint(0,0,100,40);
	}
	
	public int getOldHandId(){
		return oldHandId;
	}
	public void setOldHandId(int old_HandId) {
		this.oldHandId = old_HandId;
	}
	
	public Rectangle getHandIdBounds() {
		return handIdBounds;
	}

	public boolean isWaitingForResponse() {
		return waiting_for_response;
	}
	/**
	 * Sets the waiting and proceeded flags together.
	 */
	public void setWaitingForResponse(boolean b) {
		waiting_for_response = b;
		proceeded = b;
	}
	
	public void placeOccupied(Action action) {
		_cat.debug("Place " + action.getTarget() + " is occupied");
		setWaitingForResponse(false);
	}
	
	public boolean readyToAction(){
		return movingCards.isEmpty();
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}

	public String getClientPlayerName(){
		return playerModel == null ? "" : playerModel.getName();
	}
	
	/**
	 * Returns PlayerStatus.NULL when the player number is negative or the seat is empty.
	 */
	public int getClientPlayerState(){
		int playerNo = owner.getPlayerNo();
		if (playerNo >= 0 && players[playerNo] != null){
			return players[playerNo].getPlayerState();
		} else {
			return PlayerStatus.NULL;
		}
	}
	
	public void setPlayerModel(PlayerModel model){
		_cat.debug("Setting Player Model " + model);
		updateNullPlayerSex(model.getSex());
		this.playerModel = model;
		// Passes the layout mode to the local player's controller.
		players[0].setMaxMode(isMaximized);
	}	
	
	public void setClientPlayerState(int state){
		playerModel.setState(state);
		bottomPanel.updatePlayerState(state);
	}
	
	public int getClientPlayerPos() {
		return 0;
	}
	
	/**
	 * Small image holder chosen by option: chip, button and marker ids get normal, hover and
	 * pressed icons, while the plain values 5 to 100 get an image and skin coordinates only.
	 */
	class ImgComponent extends JComponent {
		ImageIcon image = null;
		ImageIcon image_h = null;
		ImageIcon image_d = null;
		int option = 0;
		int value = 0;
		int[] coordinates = null;
		boolean mouseOvered = false;
		boolean mouseClicked = false;
		boolean enabled = true;
		
		
		public ImgComponent(int option) {
			this.option = option;
			
			
			
			switch(option)
			{
			case 5:image = Utils.getIcon("images/rd5.png");value = option;coordinates = MiniRouletteTimerRoomSkin.c_chip1;break;
			case 10:image = Utils.getIcon("images/rd10.png");value = option;coordinates = MiniRouletteTimerRoomSkin.c_chip5;break;
			case 25:image = Utils.getIcon("images/rd25.png");value = option;coordinates = MiniRouletteTimerRoomSkin.c_chip10;break;
			case 50:image = Utils.getIcon("images/rd50.png");value = option;coordinates = MiniRouletteTimerRoomSkin.c_chip50;break;
			case 100:image = Utils.getIcon("images/rd100.png");value = option;coordinates = MiniRouletteTimerRoomSkin.c_chip100;break;
			case CHIP1:image = Utils.getIcon("images/d01.png");image_h = Utils.getIcon("images/d01.png");image_d = Utils.getIcon("images/d01.png");break;
			case CHIP5:image = Utils.getIcon("images/d05.png");image_h = Utils.getIcon("images/d05.png");image_d = Utils.getIcon("images/d05.png");break;
			case CHIP10:image = Utils.getIcon("images/d1.png");image_h = Utils.getIcon("images/d1.png");image_d = Utils.getIcon("images/d1.png");break;
			case CHIP50:image = Utils.getIcon("images/d5.png");image_h = Utils.getIcon("images/d5.png");image_d = Utils.getIcon("images/d5.png");break;
			case CHIP100:image = Utils.getIcon("images/d10.png");image_h = Utils.getIcon("images/d10.png");image_d = Utils.getIcon("images/d10.png");break;
			case CHIP500:image = Utils.getIcon("images/d50.png");image_h = Utils.getIcon("images/d50.png");image_d = Utils.getIcon("images/d50.png");break;
			case CHIP1K:image = Utils.getIcon("images/d100.png");image_h = Utils.getIcon("images/d100.png");image_d = Utils.getIcon("images/d100.png");break;
			case CHIP5K:image = Utils.getIcon("images/d5k.png");image_h = Utils.getIcon("images/d5k.png");image_d = Utils.getIcon("images/d5k.png");break;
			case ROULETTE_MARKER:image = Utils.getIcon("images/roulettemarker.png");image_h = Utils.getIcon("images/roulettemarker.png");image_d = Utils.getIcon("images/roulettemarker.png");break;
			case BALL:image = Utils.getIcon("images/ball.png");image_h = Utils.getIcon("images/ball.png");image_d = Utils.getIcon("images/ball.png");break;
			case GAMEE_HISTORY:image = Utils.getIcon("images/GameHistory.png");image_h = Utils.getIcon("images/GameHistory.png");image_d = Utils.getIcon("images/GameHistory.png");break;
			case CLEAR_BET:image = Utils.getIcon("images/MiniRouletteTimer/clear.png");image_h = Utils.getIcon("images/MiniRouletteTimer/clear1.png");image_d = Utils.getIcon("images/MiniRouletteTimer/clear.png");break;
			case PLAYER_WORTH:image = Utils.getIcon("images/player_worth.png");image_h = Utils.getIcon("images/player_worth.png");image_d = Utils.getIcon("images/player_worth.png");break;
			case LEAVE_TABLE:image = Utils.getIcon("images/leavetable.png");image_h = Utils.getIcon("images/leavetable.png");image_d = Utils.getIcon("images/leavetable.png");break;
			case VIEW_LOBBY:image = Utils.getIcon("images/viewlobby.png");image_h = Utils.getIcon("images/viewlobby.png");image_d = Utils.getIcon("images/viewlobby.png");break;
			case REBET:image = Utils.getIcon("images/MiniRouletteTimer/prevBet.png");image_h = Utils.getIcon("images/MiniRouletteTimer/prevBet1.png");image_d = Utils.getIcon("images/MiniRouletteTimer/prevBet.png");break;
		
			}
		}
		/**
		 * Draws hover before pressed before normal; both flags reset after each paint, so a state
		 * lasts one paint until the next mouse event sets it again.
		 */
		public void paint(Graphics g) {
			if(enabled) {
			if(mouseOvered)
				image_h.paintIcon(this, g,0,0);
			else if(mouseClicked) 
				image_d.paintIcon(this, g, 0,0);
			else 
				image.paintIcon(this, g, 0,0);
				mouseOvered = false;
				mouseClicked = false;
			}
				
			
		}
		public void mouseMoved(MouseEvent e) {
			mouseOvered = true;
			owner.repaint();
		}
		public void mouseClicked(MouseEvent e) {
			mouseClicked = true;
			owner.repaint();
		}
	}
	
	/**
	 * Resets the shared static state when leaving. Nulling the workers and clearing their flags
	 * ends their loops, and clearing initalized makes the next table sync the clock and scale
	 * again. A positive server total from the last result is restored to the balance.
	 */
	public void clearWaitingList() {
		clockFlag = false;
		forRebetOn = false;
		t = null;
     	 timeout = 0; 
     	 isRemoveBet=false;
     	SoundManager.stopAudio(SoundManager.START);
		angle = 360;
		 clock = null;
		 initalized = false;
		 redFlag=false;
		 wheel = null;
		 bettingRegions = null;
		 ballPos = null;
		 ballPosFlag = false;
		 m_nBallInWheel_x = 1000;
		 m_nBallInWheel_y = 1000;
		 flagResponseAwaited = false;
		 ballSettled = true;
		 move= false;
		 flagBet = false;
		 zoomFlag = false;
		 doItOnce = 0;
		 isRebetOn = false;
		 if(tot_temp>0) {			 
		 players[0].setPlayerChips(tot_temp);
		 }
		takeEnabled = false;
		noClockDisp = false;
		payoutState = 0.1;
		counterLogo=0;
		betsFrozen = false;
		prevWin = 0.0; 
	}
	
	/**
	 * Moves the ball 3 degrees per step until its fourth lap (365 steps). It then keeps circling
	 * until it is within 30 px vertically and 40 px horizontally of its slot.
	 */
	private class BallPos implements Runnable {
		public void run()
		{
			while(ballPosFlag && ballPos == this){	
			
				
				if(move && !ballSettled) 
				{
				if(!round)
				{
					// A count below 0 wraps to 360 and counts a lap; SPIN sets count to 0, so the
					// first step draws 0 degrees and the next one wraps into lap 1.
					if(count < 0)
			  	 	{
						 count = 360;			  	 		
			  	 		m_nRevolutionCount++;

			  	 		if (m_nRevolutionCount == 4)
			  	 		{
			  	 			round =true;
			  	 		}
			  	 	}		  	
			  	 	GetPointForBallPath(count);
			  	 	count-=3;	
				}
				else 
				{
					// keep circling until the ball is close to its final slot
					if(!(((m_nBallPath_y > m_nBallInWheel_y ? m_nBallPath_y - m_nBallInWheel_y < 30 : m_nBallInWheel_y - m_nBallPath_y < 30)) && (m_nBallPath_x > m_nBallInWheel_x ? (m_nBallPath_x - m_nBallInWheel_x < 40 ) : m_nBallInWheel_x - m_nBallPath_x < 40)))
					{
						if(count < 0)
					
				  	 	{
							 count = 360;			  	 		
				  	 		m_nRevolutionCount++;		  
				  	 	
				  	 	}	
				  	 	GetPointForBallPath(count);
				  	 	count-=3;
					}
					else 
					{
						ballSettled = true;	
					}											
				}
				// Each step sleeps speed ms, and speed grows by 0.03 per step, so the ball slows.
				// From 5, the 365 steps to the fourth lap reach 15.95, which sleeps 15 ms.
				speed += 0.03;
				}
				// Repaints and sleeps speed ms on every pass, also while idle; the cast drops the
				// fraction, so 5.99 sleeps 5.
				owner.repaint();
				try
				{					
					Thread.currentThread();
					Thread.sleep((long)speed);
				}
				catch(InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}				
		}		
	}
	
	
	/**
	 * Draws the wheel frame and the ball; its thread advances the wheel frame every 200 ms while
	 * move is set and, once the wheel stops, enables Take.
	 */
	class RouletteWheel extends JComponent implements Runnable {
			
			double tempH;
			 double tempW;
			 double maxHeight;
			 double maxWidth;
			RouletteWheel() {
				
				tempH = ClientRoom.screenSize.height;
				tempW = ClientRoom.screenSize.width;
			    maxHeight = tempH/581.0;
			    maxWidth = tempW/1000.0;
			}
		public void paint(Graphics g)	{
			Graphics gcopy = null;
			if(m_pImageWheel!=null)	{
				// Clips to one frame and shifts the strip left by frame index times frame width:
				// with a 3600 px strip each frame is 100 px, and frame 5 draws at -500.
				gcopy = g.create(0,0,m_pImageWheel.getIconWidth()/36, m_pImageWheel.getIconHeight());
				m_pImageWheel.paintIcon(this, gcopy, 0 - m_pImageWheel.getIconWidth()/36 * index,0);
				gcopy.dispose();
			}
			
			
			
			
			if(!redFlag)
			{
				if(!ballSettled)
					{
							if(index%2==0)
							{
								zoomedBall.image.paintIcon(owner, g, m_nBallPath_x, m_nBallPath_y);
							} else {
								zoomedBall.image.paintIcon(owner, g, m_nBallPath_x, m_nBallPath_y);
							
							}
				}
				else
				{	
					// A settled ball is drawn at its slot, scaled from base coordinates.
					zoomedBall.image.paintIcon(owner, g,(int)(m_nBallInWheel_x * maxWidth), (int)(m_nBallInWheel_y * maxHeight));				
				}
			}			
			
		}
		
			public void run()
			{
				while(clockFlag && wheel == this)
				 {
						
									if(move) 
									{
										
										// Frames run from 0 to 35 and wrap.
										if(index == 35) 
										{
											index = 0;		
										} else {
											index++;
										}
									
										// On the first frame after a result the slot index is
										// offset by the current frame and wrapped to 0..35: slot
										// 30 at frame 10 gives 40 - 36 = 4. Later frames step the
										// slot by one.
										if(flagResultAvailable)
										{
											indexBallInWheel = indexBallInWheel +index;	
											
											
											if(indexBallInWheel > 35) indexBallInWheel = indexBallInWheel - 36;	
											
											flagResultAvailable = false;
											
												m_nBallInWheel_x = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][0];
												m_nBallInWheel_y = MiniRouletteTimerRoomSkin.binw[indexBallInWheel][1];
											
												 	
										} else {
											if(indexBallInWheel == 35) 
											{
												indexBallInWheel = 0;		
											} else {
												indexBallInWheel++;
											}
										}
										// The drawn position then comes from the per-result table
										// for the current frame.
										m_nBallInWheel_x = getBallInWheelX(index);
										m_nBallInWheel_y = getBallInWheelY(index);
									} 
									else 
									{
										// After the spin, the first entry of the result's table is
										// used once, while doItOnce is 1.
										if(lastRoundResult !=-1 && doItOnce==1)
										{
										if(lastRoundResult==0) { m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw0[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw0[0][1];}
										else if(lastRoundResult==1) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw1[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw1[0][1];}
										else if(lastRoundResult==2) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw2[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw2[0][1];}
										else if(lastRoundResult==3) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw3[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw3[0][1];}
										else if(lastRoundResult==4) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw4[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw4[0][1];}
										else if(lastRoundResult==5) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw5[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw5[0][1];}
										else if(lastRoundResult==6) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw6[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw6[0][1];}
										else if(lastRoundResult==7) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw7[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw7[0][1];}
										else if(lastRoundResult==8) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw8[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw8[0][1];}
										else if(lastRoundResult==9) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw9[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw9[0][1];}
										else if(lastRoundResult==10) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw10[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw10[0][1];}
										else if(lastRoundResult==11) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw11[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw11[0][1];}
										else if(lastRoundResult==12) {m_nBallInWheel_x=MiniRouletteTimerRoomSkin.binw12[0][0];m_nBallInWheel_y=MiniRouletteTimerRoomSkin.binw12[0][1];}
										}
										if(doItOnce==1) {
											System.out.println("new res : "+lastRoundResult+" Wheel X- "+m_nBallInWheel_x + " Y -- "+m_nBallInWheel_y);
										doItOnce = 2;
										}
											
										// Take becomes available when the wheel is still, no
										// payout runs, the clock is shown and the win is positive.
										double winAmt = Double.parseDouble(winString);
										if (payoutState==0.1 && !noClockDisp && winAmt>0)
											takeEnabled = true;
									}
									repaint();
									try
									{
										Thread.currentThread().sleep(200);
									}
									catch(Exception ex)
									{
										ex.printStackTrace();
									}						
								
					}
				}
			
		}
		
		/**
		 * Zoom view whose paint draws nothing; its thread ends the spin once the ball settles.
		 */
		class ZoomWheel extends JComponent implements Runnable {
			int index = 0;
			
			
			
		
			ZoomWheel(){
				
			}
			

			public void paint(Graphics g)	{	
				double tempH = ClientRoom.screenSize.height;
				double tempW = ClientRoom.screenSize.width;
				
				
				double maxHeight = tempH/581.0;
				double maxWidth = tempW/1000.0;
				
				}

		
			/**
			 * Marks the spin as started and loops while zoomFlag is set; inside, the frame cycles
			 * from 0 to 9 every 200 ms while move is set.
			 */
			public void run()
			{
				move = true;
				ballSettled = false;
				redFlag = false;
				owner.tryPlayEffectRep(SoundManager.START);
				while(zoomFlag)
				{
					while(move) 
					{
						if(index == 9)
						{
							index = 0;
						}
						else
						{
							index++;
						}
						// When settled: stop motion, reopen betting, switch sounds, restore rebet
						// if the sent play had a stake (which freezes stakes again), then play the
						// result sound, id 16 plus the number, or 53 for 37.
						if(ballSettled)
						{
							index = m_nBallInZoomFrame;
								
							move = false;
							betsFrozen = false;
							System.out.println("----------------------- >> betsFrozen : "+betsFrozen );
							SoundManager.stopAudio(SoundManager.START);
	
							owner.tryPlayEffect(SoundManager.STOP);
							
							if(forRebetOn)
							{
								isRebetOn = true;
								betsFrozen = true;
							}
							
							
							
							SoundManager.stopAudio(SoundManager.STOP);
							if(result[0]==37) {
								owner.tryPlayEffect(53);
							}
							else								
								owner.tryPlayEffect(16 + result[0]);
							
						}
						repaint();
						try
						{
							Thread.currentThread().sleep(200);
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
					try
					{
						Thread.currentThread().sleep(200);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
		}
		
		
		
	public boolean isMaxMode() {
		return isMaximized;
	}
	
	public void setMaxMode()
	{
		playerModel.set_maxMode(isMaximized);
	
	}
	
	/**
	 * Scale against an 800 by 600 base, unlike the 1000 by 581 base used for drawing: 1600 by 900
	 * gives 2.0 and 1.5.
	 */
	public double[] getMaxDimension()
	{
		
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;
		return new double[]{(tempW/800), (tempH/600)};
	}
	
	/**
	 * Normal layout: loads unscaled images, rebuilds 161 regions and clears isMaximized.
	 */
	private void setNormalAll() {
		owner.clientRoom.resizeAllComponents(ClientRoom.frameSize,skin);
		maximize = Utils.getIcon("images/fullscreen.png");
		reBet  = new ImgComponent(REBET);
		clearBet  = new ImgComponent(CLEAR_BET);
		
		m_pImageWheel=Utils.getIcon("images/MiniRouletteTimer/wheel_2.png");
		zoomedBall = new ImgComponent(BALL);
		if(zoomWheel!=null)	{
			zoomWheel.setBounds(436,25,148,110);
		}
		chip5 = new ImgComponent(CHIP5);
		chip10 = new ImgComponent(CHIP10);
		chip50 = new ImgComponent(CHIP50);
		chip100 = new ImgComponent(CHIP100);
		chip500 = new ImgComponent(CHIP500);
		chip1k  = new ImgComponent(CHIP1K);
		chip5k  = new ImgComponent(CHIP5K);
		marker = new ImgComponent(ROULETTE_MARKER);
		regions = new Polygon[161];
		for(int i = 0; i < regions.length; i = ++i){
			regions[i] = getRegion(i);
		}
		
		isMaximized = false;
		
	
	}
	/**
	 * Maximized layout: scales each icon from its current size by the screen ratio through
	 * setImage, takes the wheel strip from the skin, rebuilds 56 regions and the position strings,
	 * loads and scales the two logos, and sets isMaximized.
	 */
	private void setMaxAll()
	{
		double tempH = ClientRoom.screenSize.height;
		double tempW = ClientRoom.screenSize.width;

		double maxHeight = tempH/581.0;
		double maxWidth = tempW/1000.0;
		owner.clientRoom.resizeAllComponents(ClientRoom.screenSize,skin);
		
		
		maximize.setImage(maximize.getImage().getScaledInstance((int)(maxWidth *16),(int)(maxHeight *64), Image.SCALE_FAST));
	
		
		reBet.image.setImage(reBet.image.getImage().getScaledInstance((int)(reBet.image.getIconWidth() * maxWidth),(int)(reBet.image.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		clearBet.image.setImage(clearBet.image.getImage().getScaledInstance((int)(clearBet.image.getIconWidth() * maxWidth),(int)(clearBet.image.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		reBet.image_h.setImage(reBet.image_h.getImage().getScaledInstance((int)(reBet.image_h.getIconWidth() * maxWidth),(int)(reBet.image_h.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		clearBet.image_h.setImage(clearBet.image_h.getImage().getScaledInstance((int)(clearBet.image_h.getIconWidth() * maxWidth),(int)(clearBet.image_h.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		take.setImage(take.getImage().getScaledInstance((int)(take.getIconWidth() * maxWidth),(int)(take.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		take1.setImage(take1.getImage().getScaledInstance((int)(take1.getIconWidth() * maxWidth),(int)(take1.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		// The bet-ok images are scaled to 80% of the screen ratio.
		betOk.setImage(betOk.getImage().getScaledInstance((int)(betOk.getIconWidth() * maxWidth *0.8),(int)(betOk.getIconHeight()* maxHeight *0.8),Image.SCALE_SMOOTH));
		
		betOk1.setImage(betOk1.getImage().getScaledInstance((int)(betOk1.getIconWidth() * maxWidth *0.8),(int)(betOk1.getIconHeight()* maxHeight*0.8),Image.SCALE_SMOOTH));
		
		star.setImage(star.getImage().getScaledInstance((int)(star.getIconWidth() * maxWidth),(int)(star.getIconHeight()* maxHeight),Image.SCALE_SMOOTH));
		
		m_pImageWheel=(skin.rouletteWheel);
		
		zoomedBall.image.setImage(zoomedBall.image.getImage().getScaledInstance((int)(10 * maxWidth),(int)(10 * maxHeight),Image.SCALE_SMOOTH));
		
		tmpzoomedBall = new ImageIcon();
		tmpzoomedBall.setImage(zoomedBall.image.getImage().getScaledInstance((int)(18 * maxWidth),(int)(18 * maxHeight),Image.SCALE_SMOOTH));
		
		chip1.image.setImage(chip1.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip5.image.setImage(chip5.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip10.image.setImage(chip10.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip50.image.setImage(chip50.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip100.image.setImage(chip100.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip500.image.setImage(chip500.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip1k.image.setImage(chip1k.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 chip5k.image.setImage(chip5k.image.getImage().getScaledInstance((int)(25 * maxWidth),(int)(132 * maxHeight),Image.SCALE_SMOOTH));
		
		 marker.image.setImage(marker.image.getImage().getScaledInstance((int)(44 * maxWidth),(int)(62 * maxHeight),Image.SCALE_SMOOTH));
		 
		 // Rebuilding regions here restores the 56 shapes that findRegion and paint index,
		 // whatever size the array had before.
		 regions = new Polygon[56];
			for(int i = 0; i < regions.length; i = ++i){
				regions[i] = getRegion(i);
			}
			Iterator it ;
			if(bettingRegions!=null) {
				it = bettingRegions.keySet().iterator();
				while(it.hasNext())	{
					int region_key = (Integer) it.next();
					posArr[region_key] = bettingRegions.get(region_key) + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][0] + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][1];
				}
			}
			
			
			imgRefChips.setImage(imgRefChips.getImage().getScaledInstance((int)(110 * maxWidth),(int)(25 * maxHeight),Image.SCALE_SMOOTH));
		
			for(int i=0;i<2;i++) 
			{
				logoImg[i] = Utils.getIcon("images/MiniRouletteTimer/Logo/"+(i+1)+".png");
				logoImg[i].setImage(Scalr.resize(logoImg[i],(int)(logoImg[i].getIconWidth()*maxWidth) ,(int)(logoImg[i].getIconHeight()*maxHeight),null));
			}
			
			gameRules.setImage(Scalr.resize(gameRules,(int)(gameRules.getIconWidth()* maxWidth),(int)(gameRules.getIconHeight()* maxHeight),null));

			isMaximized = true;
	}
	
	/**
	 * Type 2 gives the maximum, 1000 for regions 0 to 12 and 4000 for others; any other type gives
	 * the minimum, 1 in every region.
	 */
	private double getMaxMinBetValue( int region, int type) {
		if ( type == 2) {
			if(region>-1 && region<=12) {
				return 1000;
			} else {
				return 4000;
			}
		} else {
			if(region>-1 && region < 13) {
				return 1;
			} else {
				return 1;
			}
		}	
	}
	
	
	/**
	 * Keys act only in maximized mode, with no balance refresh pending and no win waiting. Arrow
	 * keys adjust the region last bet on (sel_grid) by one unit while bets are taken, as clicks are.
	 */
	public void keyPressed(KeyEvent e) {
		
		if(!flagChipsUpdate && isMaximized && !takeEnabled) {
			
			if(sel_grid>-1 && timeout<54 && timeout!=0) {
			// arrow up: add one to the selected region
			if (KeyEvent.VK_UP == e.getKeyCode() && (sel_grid < MiniRouletteTimerRoomSkin.NOS_IN_REGION.length  && bottomPanel.currentBet <= players[0].getPlayerChips() + tot_amt_in_bet  && selectedRouletteOption != 0)) {
			    
				// Up needs at least one unit of balance.
				if(1 > players[0].getPlayerChips()) {
					JOptionPane.showMessageDialog(owner, "Insufficient Funds");
					
					} else {
						if(isRebetOn){
							isRebetOn = false;
						}
						boolean presentflag = false;
						double oldValue = 0.0d;

						if(bettingRegions.get(sel_grid)==null) {
							if(getMaxMinBetValue(sel_grid,1) <= 1 && getMaxMinBetValue(sel_grid,2)>= 1) 
							{
								// The straight limit is checked on a copy of the map, so a refused
								// step leaves the stakes as they were.
								if(!getStraightMax(sel_grid,(HashMap)bettingRegions.clone(), amtOnNos,1) ) {
									return;
								}
								bettingRegions.put(sel_grid, oldValue+1);		
								presentflag = true;
							} 
						} else {
							oldValue = bettingRegions.get(sel_grid);
							if(getMaxMinBetValue(sel_grid,1) <= oldValue + 1 && getMaxMinBetValue(sel_grid,2)>= oldValue + 1) {
							if(!getStraightMax(sel_grid,(HashMap)bettingRegions.clone(), amtOnNos,1) ) {
								return;
								}							
								bettingRegions.put(sel_grid, oldValue+1);		
								presentflag = true;
							} else {
								JOptionPane.showMessageDialog(owner, "Play should be Between  "+ getMaxMinBetValue(sel_grid, 1) + " and "+ getMaxMinBetValue(sel_grid, 2) + "  at this place");
							}
						}
						if(presentflag) {
							bottomPanel.currentBet +=1;
							tot_amt_in_pocket = tot_amt_in_pocket - 1;
							tot_amt_in_bet = tot_amt_in_bet + 1;
							owner.tryPlayEffect(SoundManager.CHIPS_BETTING);
						}
						players[0].setPlayerChips(tot_amt_in_pocket);
						// Rebuild as in updateCurrentBet, with regions at 0 removed through the
						// iterator; their position string is written first, and paint skips
						// amounts under 1.
						amtOnNos = new double[38];
						Iterator it = bettingRegions.keySet().iterator();
						while(it.hasNext()){
							int region_key = (Integer) it.next();
							posArr[region_key] = bettingRegions.get(region_key) + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][0] + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][1];
							if(bettingRegions.get(region_key)==0) {
								it.remove();	
							} 
							for(int a=0;a<MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;a++){
								if(bettingRegions!=null && bettingRegions.get(region_key)!=null)
								amtOnNos[MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key][a]] += bettingRegions.get(region_key)/MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;
							}
						}	
					}
				}
			
			// arrow down: take one off the selected region
			if (KeyEvent.VK_DOWN == e.getKeyCode() && sel_grid < MiniRouletteTimerRoomSkin.NOS_IN_REGION.length  && selectedRouletteOption != 0) 
				{
					// Down needs an existing entry; the unit returns to the balance, and a region
					// reaching 0 is removed in the rebuild.
					if (bettingRegions.get(sel_grid)!=null)
					{
						double oldValue = bettingRegions.get(sel_grid);
						bettingRegions.put(sel_grid, oldValue-1);
							bottomPanel.currentBet -=1;
							tot_amt_in_pocket = tot_amt_in_pocket + 1;
							tot_amt_in_bet = tot_amt_in_bet - 1;
					players[0].setPlayerChips(tot_amt_in_pocket);
					amtOnNos = new double[38];
					Iterator it = bettingRegions.keySet().iterator();
					while(it.hasNext()){
						int region_key = (Integer) it.next();
						posArr[region_key] = bettingRegions.get(region_key) + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][0] + "'" +  MiniRouletteTimerRoomSkin.region_coords[region_key][1];
						if(bettingRegions.get(region_key)==0) {
							it.remove();
									}
						for(int a=0;a<MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;a++){
							if(bettingRegions!=null && bettingRegions.get(region_key)!=null)
							amtOnNos[MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key][a]] += bettingRegions.get(region_key)/MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;
						}									
					}										
				}
			}	
			}
			// C clears and refunds the bet unless bets are frozen, a spin is pending, or
			// auto-spin is on.
			if (KeyEvent.VK_C == e.getKeyCode() && (bottomPanel.currentBet > 0 || selectedRouletteOption == REBET) && selectedRouletteOption!=SPIN && selectedRouletteOption!= 0 && owner._autoSpin==0 && !betsFrozen) 
			{
				selectedRouletteOption = CLEAR_BET;
				// The stake is returned to the balance here because CLEAR_BET itself leaves the
				// balance alone.
				players[0].setPlayerChips(players[0].getPlayerChips()+bottomPanel.currentBet);
				bottomPanel.currentBet=0.0;
			}
			if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
				// Escape leaves only when the controller allows it; the end of a payout is one
				// place that allows it.
				if (owner.okToLeave) 
					owner.tryExit();
			}
			
			e.consume();
		}
		
		// Delete, keypad decimal and space take a pending win in any layout mode.
		if((KeyEvent.VK_DELETE == e.getKeyCode() || KeyEvent.VK_DECIMAL == e.getKeyCode() || KeyEvent.VK_SPACE == e.getKeyCode())){
			if(takeEnabled) {
				selectedRouletteOption = TAKE;
				takeEnabled = false;
				prevWin = 0;
				payoutState = 1;
				noClockDisp = false;
			}
		}
		// Runs whatever option a key set, so C's CLEAR_BET takes effect at once.
		doSelectedAction();		
		owner.repaint();
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		
	}
	@Override
	public void keyTyped(KeyEvent e) {
		
	}
	/**
	 * Remembers the region and click point for the amount entry.
	 */
	private class AmountField extends JTextField {
		int mouseX;
		int mouseY;
		int region;
		public int getMouseX() {
			return mouseX;
		}
		public void setMouseX(int mouseX) {
			this.mouseX = mouseX;
		}
		public int getMouseY() {
			return mouseY;
		}
		public void setMouseY(int mouseY) {
			this.mouseY = mouseY;
		}
		public int getRegion() {
			return region;
		}
		public void setRegion(int region) {
			this.region = region;
		}
	}
	/**
	 * Adds clickedChip to region on the given map, which callers pass as a copy, and respreads
	 * every region's stake over a fresh per-number array. The first number above 1000 shows a
	 * message and fails. With no other stakes on them, a region of 2 numbers at 1999 plus 1 gives
	 * 1000 each and passes; one more gives 1000.5 and fails.
	 */
	private boolean getStraightMax( int region, HashMap bettingRegions,double[] amtOnNos1,int clickedChip) {
		double oldValue=0;
		if(bettingRegions.get(region)!=null ){
			oldValue = (Double)bettingRegions.get(region);
		}
		bettingRegions.put(region,oldValue+clickedChip);
		amtOnNos1 = new double[54];
		Iterator it = bettingRegions.keySet().iterator();
		while(it.hasNext()){
			int region_key = (Integer) it.next();
			for(int a=0;a<MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;a++){
				amtOnNos1[MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key][a]] += (Double)bettingRegions.get(region_key)/MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key].length;
				if(amtOnNos1[MiniRouletteTimerRoomSkin.NOS_IN_REGION[region_key][a]] > 1000) {
					JOptionPane.showMessageDialog(owner, "Straight play should be less than 1000");
					return false;
				}
			}
		}
		return true;
	}


	
	private class Clock implements Runnable	{	
	
		/**
		 * Every second it plays the place-bet sound at newValueTimeout, sends the play and closes
		 * betting at 55, plays a sound at 30, and sets angle to 360 - timeout * 6, so 15 gives
		 * 270. After sleeping it counts on and wraps at 60; a win not taken by then sets
		 * noClockDisp.
		 */
		public void run() {
			int timeVal = 55;
			while(clockFlag && clock == this) {
					
					if(timeout == newValueTimeout && !noClockDisp) {
						owner.tryPlayEffect(SoundManager.PLACEBET);
					}
					if(timeout==timeVal) {
						redFlag=true;
						if(!noClockDisp)				
							owner.tryPlayEffect(SoundManager.STOPBET);
						
							
						sendBetToServer();
						wheel.setVisible(true);
						amtBox.setVisible(false);
					}	
					
					if(timeout==30 && !noClockDisp) {
						owner.tryPlayEffect(SoundManager.ThirtySecs);
					}
					if(runClock) {
						angle = 360 - ((timeout*360)/60);
						
					} else {
						angle = 360;
						timeout =0;
					}
					owner.repaint();
				
					try {
						Thread.currentThread().sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					timeout++;	
						// SPIN_HTBT_INTERVAL / 1000 is 60, so timeout runs from 0 to 59.
						if(timeout >= SPIN_HTBT_INTERVAL/1000 ) {
							timeout = 0;
							angle = 360;
							if(takeEnabled)
								noClockDisp = true;
							
						}
			
			}
		
		}
	}
	
	// exits the client when no result arrives within 40 seconds of sending the bet
	private class MonitorThread implements Runnable	{		
		/**
		 * Polls once a second; results and clearWaitingList end it by clearing
		 * flagResponseAwaited. The exit waits until the dialog is dismissed, since the dialog
		 * blocks this thread.
		 */
		public void run()
		{
			long msgSentTime = System.currentTimeMillis();
			while(flagResponseAwaited)
			{
				try
				{
					Thread.currentThread();
					Thread.sleep(1000);
				}
				catch(Exception ex) {ex.printStackTrace();}
				
				long currTime = System.currentTimeMillis();
				
				if((currTime - msgSentTime) > 40000)
				{
					JOptionPane.showMessageDialog(new JFrame(),
							"Client disconnected. Please close and reopen the table.");
					
					try {
						Thread.currentThread();
						Thread.sleep(1000);
					}
					catch(Exception ex) { }
					System.exit(0);
				}
			}			
		}
	}
	
		}
