package com.norbetro;

import com.golconda.game.PlayerStatus;
import com.norbetro.models.PlayerModel;

/**
 * A seat at the table: its player, whose balance it shows, or an empty seat.
 */
public class ClientPlayerController {
	private PlayerModel _model;
	private ClientCasinoController _owner;
	/** sex the seat is shown for */
	char sex;

	public ClientPlayerController(PlayerModel model, RoomSkin skin, ClientCasinoController owner, int pos) {
		_model = model;
		_owner = owner;
		sex = model.getSex();
	}

	/**
	 * An empty seat.
	 */
	public ClientPlayerController(RoomSkin skin, int pos, ClientCasinoController owner, char sex) {
		_owner = owner;
		this.sex = sex;
	}

	public double getPlayerChips() {
		return _model == null ? 0 : _model.getChips();
	}

	public void setPlayerChips(double chips) {
		_model.setChips(chips);
	}

	public double getAmountAtTable() {
		return getPlayerChips();
	}

	public int getPlayerState() {
		return _model == null ? PlayerStatus.NULL : _model.getState();
	}

	public int getState() {
		return getPlayerState();
	}

	public void setMaxMode(boolean maxMode) {
		_model.set_maxMode(maxMode);
	}

	public boolean isNullPlayer() {
		return _model == null;
	}

	/**
	 * Empties the seat.
	 */
	public void clear() {
		_model = null;
	}

	public void refresh() {
		_owner.repaint();
	}

	public boolean isMute() {
		return false;
	}
}
