package com.norbetro;

/**
 * A view a table model can be shown in.
 */
public interface ClientCasinoView {
}
