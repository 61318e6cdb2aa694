/*
 * Declares no methods; the toolbar only stores an instance passed to setListener.
 */
package com.drarino.wencang.search.view;

public interface SearchModeListener {

}
