package com.norbetro;

import com.norbetro.actions.Action;
import com.norbetro.actions.BetRequestAction;
import com.norbetro.actions.BettingAction;
import com.norbetro.actions.ChatAction;
import com.norbetro.actions.LastMoveAction;
import com.norbetro.actions.MiniRouletteTimerResultAction;
import com.norbetro.actions.RainForestResultAction;
import com.norbetro.actions.TableServerAction;
import com.norbetro.actions.WinAction;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The component a table is drawn in. It paints a plain background, lets the model draw the
 * table, and hands the model the mouse and key events and the server's messages. Models place
 * their own components in it.
 */
public class ClientCasinoController extends JPanel implements MouseListener, MouseMotionListener, KeyListener {
	public ClientRoom clientRoom;
	ClientCasinoModel model;
	/** the AutoSpin box, hidden until a table shows it */
	public JCheckBox cb = new JCheckBox();
	/** false while a request waits for the server's answer */
	public boolean okToLeave = true;
	/** 1 while the AutoSpin box is ticked */
	public int _autoSpin = 0;
	public double coinValForSlot = 0;

	public ClientCasinoController(ClientRoom room) {
		super(null);
		clientRoom = room;
		setBackground(new Color(0, 70, 35));
		cb.setVisible(false);
		add(cb);
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		setFocusable(true);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (model != null) {
			model.paint(this, g);
		}
	}

	/**
	 * Hands a server message to the model's handler of its kind. Runs on the server link's
	 * thread.
	 */
	public void handle(Action action) {
		if (action instanceof MiniRouletteTimerResultAction) {
			model.doMiniRouletteTimer(action);
		} else if (action instanceof RainForestResultAction) {
			model.doRainForest(action);
		} else if (action instanceof ChatAction) {
			model.doChatRecive(action);
		} else if (action instanceof BetRequestAction || action instanceof LastMoveAction) {
			model.doBetting(action);
		} else if (action instanceof WinAction) {
			model.doBettingWin(action);
		} else if (action instanceof TableServerAction) {
			model.doLeave(action);
		}
	}

	public void haveBetAction(BettingAction ba) {
		model.bottomPanel.tableProxySendToServer(ba);
	}

	public void tryPlayEffect(int id) {
		SoundManager.play(id);
	}

	public void tryPlayEffectRep(int id) {
		SoundManager.loop(id);
	}

	public void updateTitle() {
		clientRoom.setTitle(clientRoom.game + " - Hand " + model.getHandId());
	}

	/**
	 * The seat of this client: the tables have one.
	 */
	public int getPlayerNo() {
		return 0;
	}

	/**
	 * Leaves the table.
	 */
	public void tryExit() {
		model.bottomPanel.leave = true;
		model.checkLeftButtonsState();
	}

	public void mouseClicked(MouseEvent e) {
		model.mouseClicked(e.getX(), e.getY());
	}

	public void mousePressed(MouseEvent e) {
		model.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
		model.mouseMoved(e.getX(), e.getY());
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		model.keyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		model.keyReleased(e);
	}

	public void keyTyped(KeyEvent e) {
		model.keyTyped(e);
	}
}
