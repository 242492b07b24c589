package se.quavetia.packaging;

/**
 * A plain holder for state that is shared between steps; none of the setters check or copy their
 * values.
 */
public class Context {
	private int[] blockList;
	private int blockListIndex;
	private long blockListStartPosition;
	private boolean wasCompressionEffective;
	private int padding;

	/**
	 * @return the blockList
	 */
	public final int[] getBlockList() {
		// The array is returned as it is, so changes made by the caller are seen by this object.
		return blockList;
	}

	/**
	 * @param myBlockList the blockList to set
	 */
	public final void setBlockList(final int[] myBlockList) {
		// The array is kept by reference and is not copied.
		this.blockList = myBlockList;
	}
	/**
	 * @return the blockListIndex
	 */
	public final int getBlockListIndex() {
		return blockListIndex;
	}

	/**
	 * @param myBlockListIndex the blockListIndex to set
	 */
	public final void setBlockListIndex(final int myBlockListIndex) {
		this.blockListIndex = myBlockListIndex;
	}

	/**
	 * @return the blockListStartPosition
	 */
	public final long getBlockListStartPosition() {
		return blockListStartPosition;
	}

	/**
	 * @param myBlockListStartPosition the blockListStartPosition to set
	 */
	public final void setBlockListStartPosition(final long myBlockListStartPosition) {
		this.blockListStartPosition = myBlockListStartPosition;
	}

	/**
	 * Gets the padding.
	 *
	 * @return the padding
	 */
	public final int getPadding() {
		return padding;
	}

	/**
	 * Sets the padding.
	 *
	 * @param myPadding the padding to set
	 */
	public final void setPadding(final int myPadding) {
		this.padding = myPadding;
	}
	/**
	 * @return the wasCompressionEffective
	 */
	public final boolean wasCompressionEffective() {
		return wasCompressionEffective;
	}

	/**
	 * @param myWasCompressionEffective the wasCompressionEffective to set
	 */
	public final void setWasCompressionEffective(boolean myWasCompressionEffective) {
		this.wasCompressionEffective = myWasCompressionEffective;
	}
}
