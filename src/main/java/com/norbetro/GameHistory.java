package com.norbetro;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Window listing the rounds played at a table, given as an html table.
 */
public class GameHistory extends JDialog {

	public GameHistory(ClientRoom room, String html) {
		super(room, "Game History");
		JEditorPane pane = new JEditorPane("text/html", "<html><body>" + html + "</table></body></html>");
		pane.setEditable(false);
		getContentPane().add(new JScrollPane(pane));
		setSize(600, 400);
		setLocationRelativeTo(room);
		setVisible(true);
	}
}
