package com.norbetro.actions;

/**
 * A chat line; target is the seat that said it, or -1 for the table.
 */
public class ChatAction extends Action {
	private String _chat;

	public ChatAction(int target, String chat) {
		super(0, target);
		_chat = chat;
	}

	public String getChatString() {
		return _chat;
	}
}
