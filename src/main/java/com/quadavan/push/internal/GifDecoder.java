package com.quadavan.push.internal;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;

public class GifDecoder {

	/** Sub-block byte array for storing a GIF block. */
	public final byte[] block = new byte[256];
	/** Input stream containing the GIF data. */
	public InputStream input;
	/** Last decode status. */
	public int status;
	/** Whether the GIF has a global color table. */
	public boolean hasGlobalColorTable;
	/** Whether transparency is defined. */
	public boolean hasTransparency = false;
	/** Delay between 2 frames in milliseconds. */
	public int delay;
	/** Number of frames in the GIF. */
	public int frameCount;
	/** Global color table for the entire GIF. */
	public int[] globalColorTable;
	/** Local color table for the current frame. */
	public int[] localColorTable;
	/** Local or global color table in use for the current frame. */
	public int[] activeColorTable;
	/** Current block size. */
	public int blockSize = 0;
	/** Color index used to make transparent in color table. */
	public int transparentIndex;
	/** Method to handle previously drawn frames. */
	public int disposalMethod = 0;
	/** Previous frame's disposal method. */
	public int previousDisposal = 0;
	/** Number of times the animation loops. Defaults to 1. */
	public int loopCount = 1;
	/** Default background color for GIF. */
	public int backgroundColor;
	/** Previous frame's background color. */
	public int previousBackgroundColor;
	/** Raw pixel index data of the frame. */
	public byte[] indexPixels;
	/** Raw pixel stack for decoding. */
	public byte[] pixelStack;
	/** Prefix table for LZW decoding. */
	public short[] prefixTable;
	/** Suffix table for LZW decoding. */
	public byte[] suffixTable;
	/** GIF screen width. */
	public int canvasWidth;
	/** GIF screen height. */
	public int canvasHeight;
	/** Current frame. */
	public Bitmap currentFrame;
	/** Previous frame for disposal. */
	public Bitmap previousFrame;
	/** Frame position and size fields. */
	public int frameX, frameY, frameWidth, frameHeight;
	/** Previous frame's position and size. */
	public int previousFrameX, previousFrameY, previousFrameWidth, previousFrameHeight;
	public int localColorTableSize;
	public int backgroundColorIndex;
	public int pixelAspectRatio; // Not used in processing
	/** Whether the current frame has a local color table. */
	public boolean hasLocalColorTable;
	/** Whether the current frame is interlaced. */
	public boolean interlaced;
	public int globalColorTableSize;
	/** List of frames for the GIF. */
	public ArrayList<GifFrame> frames;

	/** Creates a GIF decoder from the input stream. */
	public static GifDecoder decode(InputStream is) {
		GifDecoder decoder = new GifDecoder();
		decoder.readStream(is);
		return decoder;
	}

	/** Returns the delay in milliseconds for a frame. */
	public int getDelay(int index) {
		delay = -1;
		if ((index >= 0) && (index < frameCount)) {
			delay = frames.get(index).delay;
		}
		return delay;
	}

	/** Decodes LZW image data into pixel indices. */
	public void decodeImageData() {
		// Total pixels in frame
		int totalPixels = frameWidth * frameHeight;
		if (indexPixels == null || indexPixels.length < totalPixels) {
			indexPixels = new byte[totalPixels]; // Pixel indices
		}
		if (prefixTable == null) {
			prefixTable = new short[4096]; // LZW prefix table
		}
		if (suffixTable == null) {
			suffixTable = new byte[4096]; // LZW suffix table
		}
		if (pixelStack == null) {
			pixelStack = new byte[4097]; // Decoder pixel stack
		}
		int currentBitSize, maxCodeValueWithBitSize, endOfInfoCode, clearCode, availableCode, oldCode;
		int bitBuffer, blockBytesRead, currentBlockIndex, decodeIndex, pixelIndex, pixelsDecoded, currentCode, initialBitSize, bitsInBuffer, firstPixel;
		currentBitSize = readByte();
		if (currentBitSize < 0 || currentBitSize > 11) {
			status = 1; // Code size outside the LZW table range
			return;
		}
		clearCode = 1 << currentBitSize; // Clear table code
		endOfInfoCode = clearCode + 1; // End of info code
		availableCode = clearCode + 2; // Next available code
		oldCode = -1; // Last code
		initialBitSize = currentBitSize + 1;
		maxCodeValueWithBitSize = (1 << initialBitSize) - 1;
		for (int code = 0; code < clearCode; code++) {
			prefixTable[code] = 0; // Clear prefix table
			suffixTable[code] = (byte) code; // Clear suffix table
		}
		blockBytesRead = 0;
		currentBlockIndex = 0; // Block input index
		pixelIndex = 0;
		pixelsDecoded = 0;
		currentCode = 0;
		firstPixel = 0;
		bitBuffer = 0;
		bitsInBuffer = 0; // Bit buffer state
		decodeIndex = 0; 
		while (pixelsDecoded < totalPixels) {
			if (decodeIndex == 0) {
				if (bitsInBuffer < initialBitSize) {
					if (blockBytesRead == 0) {
						blockBytesRead = readBlock(); // Read next block
						if (blockBytesRead <= 0) {
							break;
						}
						currentBlockIndex = 0;
					}
					bitBuffer += (block[currentBlockIndex] & 0xff) << bitsInBuffer; // Fill bit buffer
					bitsInBuffer += 8;
					currentBlockIndex++;
					blockBytesRead--;
					continue;
				} else {
					currentCode = bitBuffer & maxCodeValueWithBitSize;
					bitBuffer >>= initialBitSize;
					bitsInBuffer -= initialBitSize;
					if (currentCode <= availableCode && currentCode != endOfInfoCode) {
						if (currentCode == clearCode) {
							initialBitSize = currentBitSize + 1; // Reset bit size
							availableCode = clearCode + 2; // Reset next code
							// Reset code mask and old code
							maxCodeValueWithBitSize = (1 << initialBitSize) - 1;
							oldCode = -1;
							continue;
						} else if (oldCode == -1) {
							decodeIndex = 0;
							pixelStack[decodeIndex++] = suffixTable[currentCode];
							firstPixel = currentCode; // First char
							oldCode = firstPixel;
							continue;
						} else {
							int inCode = currentCode;
							if (currentCode == availableCode) {
								pixelStack[decodeIndex++] = (byte) firstPixel;
								currentCode = oldCode;
							}
	
							// Trace through prefix table
							while (currentCode > clearCode && decodeIndex < 4096) {
								pixelStack[decodeIndex++] = suffixTable[currentCode];
								currentCode = prefixTable[currentCode];
							}
							firstPixel = suffixTable[currentCode] & 0xff;
							if (availableCode >= 4096) {
								break;
							}
							pixelStack[decodeIndex++] = (byte) firstPixel;
							prefixTable[availableCode] = (short) oldCode;
							suffixTable[availableCode] = (byte) firstPixel;
							availableCode++;
	
							// Increase bit size if needed
							if ((availableCode & maxCodeValueWithBitSize) == 0 && availableCode < 4096) {
								initialBitSize++;
								maxCodeValueWithBitSize += availableCode;
							}
	
							oldCode = inCode;
							continue;
						}
					} else {
						break;
					}
				}
			}
			decodeIndex--;
			indexPixels[pixelIndex++] = pixelStack[decodeIndex];
			pixelsDecoded++;
		}
		while (pixelIndex < totalPixels) {
			indexPixels[pixelIndex++] = 0; // Clear remaining pixels
		}
	}

	/** Reads the entire GIF stream, returns 0 if valid. */
	public int readStream(InputStream is) {
		reset();
		if (is != null) {
			input = is;
			readHeader();
			if (!hasError()) {
				readContents();
				if (frameCount < 0) {
					status = 1; // Invalid format
				}
			}
		} else {
			status = 2; // Null stream
		}
		// Close the stream; any failure, including a null stream, is ignored
		try {
			is.close();
		} catch (Exception e) {
		}
		return status;
	}

	/** Returns the frame at the given index. */
	public Bitmap getFrame(int index) {
		if (frameCount <= 0) {
			return null;
		}
		int i = index % frameCount;
		return frames.get(i).bitmap;
	}

	public boolean hasError() {
		return status != 0;
	}

	/** Returns the frame count. */
	public int getFrameCount() {
		return frameCount;
	}

	/**
	 * Reads a color table with the given number of entries.
	 *
	 * @param ncolors
	 *            Number of colors to read.
	 * @return Array containing the color table, or null if fewer bytes
	 *         than expected were read.
	 */
	public int[] readColorTable(int ncolors) {
		int nbytes = 3 * ncolors; // RGB values require 3 bytes each
		int[] tab = null; // Initialize color table array
		byte[] c = new byte[nbytes]; // Buffer to hold raw color data
		int n = 0;
		try {
			while (n < nbytes) {
				int count = input.read(c, n, nbytes - n);
				if (count == -1)
					break;
				n += count;
			}
		} catch (Exception e) {
			e.printStackTrace(); // Print stack trace on error
		}
		if (n < nbytes) {
			// If data read is less than expected, set error status
			this.status = 1;
		} else {
			tab = new int[256]; // Max 256 colors in a GIF color table
			int i = 0; // Index for the source data
			int j = 0; // Index for the color table
			while (i < ncolors) {
				int r = ((int) c[j++]) & 0xFF; // Red component
				int g = ((int) c[j++]) & 0xFF; // Green component
				int b = ((int) c[j++]) & 0xFF; // Blue component
				tab[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
			}
		}
		return tab; // Return the parsed color table
	}
	/**
	 * Returns the loop count read from the NETSCAPE2.0 extension block,
	 * or 1 if none was read.
	 */
	public int getLoopCount() {
		return loopCount;
	}

	public void reset() {
		status = 0;
		frameCount = 0;
		frames = new ArrayList<GifFrame>();
		globalColorTable = null;
		localColorTable = null;
	}

	/**
	 * Reads a single byte from the input stream.
	 */
	public int readByte() {
		int curByte = 0;
		try {
			curByte = input.read();
		} catch (Exception e) {
			status = 1;
		}
		return curByte;
	}

	/**
	 * Reads the next frame data from the input stream.
	 */
	public void readFrame() {
		frameX = readShort(); // (sub)image position & size
		frameY = readShort();
		frameWidth = readShort();
		frameHeight = readShort();
		if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
				|| (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
			status = 1;
			return;
		}

		int packed = readByte();
		hasLocalColorTable = (packed & 0x80) != 0; // 1 = local color table
													// exists
		localColorTableSize = (int) Math.pow(2, (packed & 0x7) + 1);
		interlaced = (packed & 0x40) != 0; // 2 - interlace flag

		if (hasLocalColorTable) {
			localColorTable = readColorTable(localColorTableSize);
			activeColorTable = localColorTable;
		} else {
			activeColorTable = globalColorTable;
			if (backgroundColorIndex == transparentIndex) {
				backgroundColor = 0;
			}
		}

		if (activeColorTable == null) {
			status = 1;
		}
		if (hasError()) {
			return;
		}

		boolean maskTransparent = hasTransparency && transparentIndex >= 0
				&& transparentIndex < activeColorTable.length;
		int save = 0;
		if (maskTransparent) {
			save = activeColorTable[transparentIndex];
			activeColorTable[transparentIndex] = 0;
		}

		decodeImageData(); // decode pixel data
		skipBlock();

		if (hasError()) {
			return;
		}

		frameCount++;

		// create new image to receive frame data
		currentFrame = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);

		buildFrame();

		frames.add(new GifFrame(currentFrame, delay));

		if (maskTransparent) {
			activeColorTable[transparentIndex] = save;
		}
		resetFrame();
	}

	/**
	 * Reads the next data block (up to 255 bytes) from the input stream.
	 * 
	 * @return Number of bytes read
	 */
	public int readBlock() {
		blockSize = readByte();
		int n = 0;
		if (blockSize > 0) {
			try {
				int count = 0;
				while (n < blockSize) {
					count = input.read(block, n, blockSize - n);
					if (count == -1)
						break;
					n += count;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (n < blockSize) {
				status = 1;
			}
		}
		return n;
	}

	/**
	 * Reads GIF file content blocks.
	 */
	public void readContents() {
		boolean done = false;
		while (!(done || hasError())) {
			int code = readByte();
			switch (code) {
			case 0x2C: // image separator
				readFrame();
				break;

			case 0x21: // extension
				code = readByte();
				switch (code) {
				case 0xf9: // graphics control extension
					readGraphicControl();
					break;

				case 0xff: // application extension
					readBlock();
					StringBuilder app = new StringBuilder();
					for (int i = 0; i < 11; i++) {
						app.append((char) block[i]);
					}
					if ((app.toString()).equals("NETSCAPE2.0")) {
						readLoopExtension();
					} else {
						skipBlock(); // don't care
					}
					break;

				case 0xfe:// comment extension
					skipBlock();
					break;

				case 0x01: // plain text extension
					skipBlock();
					break;

				default: // uninteresting extension
					skipBlock();
				}
				break;

			case 0x3b: // terminator
				done = true;
				break;

			default:
				status = 1;
			}
		}
	}

	/**
	 * Reads Graphics Control Extension values
	 */
	public void readGraphicControl() {
		readByte(); // block size
		int packed = readByte(); // packed fields
		disposalMethod = (packed & 0x1c) >> 2; // disposal method
		if (disposalMethod == 0) {
			disposalMethod = 1;
		}
		hasTransparency = (packed & 1) != 0;
		delay = readShort() * 10; // delay in milliseconds
		transparentIndex = readByte(); // transparent color index
		readByte(); // block terminator
	}

	/**
	 * Reads GIF file header information.
	 */
	public void readHeader() {
		StringBuilder id = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			id.append((char) readByte());
		}

		if (!id.toString().startsWith("GIF")) {
			status = 1;
			return;
		}

		readLogicalScreen();

		if (hasGlobalColorTable && !hasError()) {
			globalColorTable = readColorTable(globalColorTableSize);
			if (globalColorTable != null && backgroundColorIndex >= 0
					&& backgroundColorIndex < globalColorTable.length) {
				backgroundColor = globalColorTable[backgroundColorIndex];
			}
		}
	}

	/**
	 * Reads Logical Screen Descriptor
	 */
	public void readLogicalScreen() {
		canvasWidth = readShort();
		canvasHeight = readShort();
		if (canvasWidth <= 0 || canvasHeight <= 0 || (long) canvasWidth * canvasHeight > Integer.MAX_VALUE) {
			status = 1;
		}
		int packed = readByte();
		hasGlobalColorTable = (packed & 0x80) != 0; // 1 : global color table
													// flag
		globalColorTableSize = 2 << (packed & 7); // 3 : gct size
		backgroundColorIndex = readByte(); // background color index
		pixelAspectRatio = readByte(); // pixel aspect ratio
	}

	/**
	 * Reads Netscape extension to obtain iteration count
	 */
	public void readLoopExtension() {
		do {
			readBlock();
			if (block[0] == 1) {
				int b1 = ((int) block[1]) & 0xff;
				int b2 = ((int) block[2]) & 0xff;
				loopCount = (b2 << 8) | b1;
			}
		} while ((blockSize > 0) && !hasError());
	}

	/**
	 * Reads 2 bytes. The order is: low byte, high byte.
	 */
	public int readShort() {
		return readByte() | (readByte() << 8);
	}

	/**
	 * Resets frame state for reading next image.
	 */
	public void resetFrame() {
		previousDisposal = disposalMethod;
		previousFrameX = frameX;
		previousFrameY = frameY;
		previousFrameWidth = frameWidth;
		previousFrameHeight = frameHeight;
		previousFrame = currentFrame;
		previousBackgroundColor = backgroundColor;

		disposalMethod = 0;
		hasTransparency = false;
		delay = 0;
		localColorTable = null;
	}

	/**
	 * Creates new frame image from current data (and previous frame as
	 * specified by disposal method).
	 */
	public void buildFrame() {
		int[] frameData = new int[canvasWidth * canvasHeight];

		if (previousDisposal > 0) { // handle disposal
			switch (previousDisposal) {
			case 3:
				int n = frameCount - 2;
				if (n > 0) {
					previousFrame = getFrame(n - 1);
				} else {
					previousFrame = null;
				}
				break;
			}
			// load previous frame if available
			if (previousFrame != null) {
				previousFrame.getPixels(frameData, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);

				if (previousDisposal == 2) {
					// disposal 2: fill the previous frame's area with the background color
					int c = 0;
					if (!hasTransparency) {
						c = previousBackgroundColor;
					}
					for (int i = 0; i < previousFrameHeight; i++) {
						int y = previousFrameY + i;
						if (y >= canvasHeight) {
							break;
						}
						int n1 = y * canvasWidth + previousFrameX;
						for (int j = 0; j < previousFrameWidth && previousFrameX + j < canvasWidth; j++) {
							frameData[n1 + j] = c;
						}
					}
				}
			}
		}

		int pass = 1; // Interlace pass
		int inc = 8; // Interlace increment
		int iline = 0; // Line number in interlace
		int dest, posx, stride, src;
		for (int i = 0; i < frameHeight; i++) {
			int line = i;
			if (interlaced) {
				if (iline >= frameHeight) {
					pass++;
					switch (pass) {
					case 2:
						iline = 4;
						break;
					case 3:
						iline = 2;
						inc = 4;
						break;
					case 4:
						iline = 1;
						inc = 2;
						break;
					default:
						break;
					}
				}
				line = iline;
				iline += inc;
			}
			line += frameY;
			if (line < canvasHeight) {
				dest = line * canvasWidth; // start of line in dest
				posx = dest + frameX; // first pixel of the frame in dest line
				stride = posx + frameWidth; // end of dest line
				if (stride > (dest + canvasWidth)) {
					stride = dest + canvasWidth;
				}
				src = i * frameWidth; // start of line in source
				while (posx < stride) {
					src++;
					int result = indexPixels[src - 1] & 0xff;
					int adjust = activeColorTable[result];
					if (adjust != 0) {
						// dest
						frameData[posx] = adjust;
					}
					posx++;
				}
			}
		}
		currentFrame = Bitmap.createBitmap(frameData, canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
	}

	/**
	 * Skips variable length blocks up to and including next zero length
	 * block.
	 */
	public void skipBlock() {
		do {
			readBlock();
		} while ((blockSize > 0) && !hasError());
	}

	/**
	 * Represents a single frame of GIF data, including its image and delay.
	 */
	public static class GifFrame {
		public GifFrame(Bitmap im, int del) {
			bitmap = im;
			delay = del;
		}

		// Bitmap for the current frame
		public final Bitmap bitmap;
		// Display duration for the frame in milliseconds
		public final int delay;
	}

}
