/*
 * Abstract holder for a public slot index, zero by default, which setIndex overwrites.
 */
package com.quadavan.push.internal.catalogs;

public abstract class CatalogIndex {

	public int index = 0;

	public void setIndex(int indx) {
		this.index = indx;
	}
}
