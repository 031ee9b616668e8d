package com.golconda.game.util;

import java.io.Serializable;

/**
 * A playing card. The slot table only carries it in its result.
 */
public class Card implements Serializable {
}
