/*
 * Holds a title, an int color and a spend total for one category, and orders items by title.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

public class SpendCategoryItem implements Comparable<SpendCategoryItem> {
	private String title;
	private int color;
	private double spendAmount;


	public SpendCategoryItem(String title, int color, double spendAmount) {
		setTitle(title);
		setColor(color);
		setSpendAmount(spendAmount);
	}

	public int getColor() {
		return color;
	}

	/**
	 * Narrows the stored double to float, so large totals lose digits: 123456789.0 comes back as
	 * 123456792.0.
	 */
	public float getSpendAmount() {
		return (float) spendAmount;
	}

	public String getTitle() {
		return title;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setSpendAmount(double spendAmount) {
		this.spendAmount = spendAmount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int compareTo(SpendCategoryItem spendCategoryItem) {


		// The operands are swapped, so sorting runs descending: with this "Food" and other
		// "Travel", the result is positive and Food sorts after Travel. Both titles must be
		// non-null.
		return spendCategoryItem.title.compareTo(title);
	}
}
