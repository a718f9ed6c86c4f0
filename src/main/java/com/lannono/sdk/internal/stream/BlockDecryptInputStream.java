/*
 * Decrypts an 8-byte-block stream on the fly: fillBlock reads one ciphertext block plus one
 * lookahead byte, decryptBlock reverses a shift-add-XOR Feistel rounds loop in place, and the read
 * methods hand out bytes from that block. In mode 3 each plaintext block is also XORed with the
 * previous ciphertext block, starting from the IV. A missing lookahead byte marks the final block,
 * whose last byte gives the count of padding bytes to drop. Mark and reset are not supported.
 */
package com.lannono.sdk.internal.stream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecryptInputStream extends FilterInputStream {
    /**
     * The double 40503.47… is cast to int 40503 and then wraps into short as -25033.
     */
    private static final short DELTA = (short) ((Math.sqrt(5.0d) - 1.0d) * Math.pow(2.0d, 15.0d));
    private byte[] block;
    private int blockLength;
    private int blockPos;
    private int k0;
    private int k1;
    private int k2;
    private int k3;
    private int mode;
    private byte[] nextIv;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise this holds the byte
     * after the current block, or -1 at end of stream.
     */
    private int pendingByte;
    private byte[] previousBlock;
    private int rounds;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // May read and decrypt a whole block, and counts only the bytes left in the current block.
        fillBlock();
        return this.blockLength - this.blockPos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        long skipped;
        // Skipping goes through read, so skipped blocks are still decrypted and mode 3 chaining
        // stays in step.
        for (skipped = 0; skipped < n && read() != -1; skipped++) {
        }
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        fillBlock();
        if (this.blockPos < this.blockLength) {
            byte[] bArr = this.block;
            int i = this.blockPos;
            this.blockPos = i + 1;
            return bArr[i] & 0xff;
        }
        return -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Bytes are copied one at a time, loading blocks as needed; -1 is returned only if nothing
        // was copied.
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            fillBlock();
            if (this.blockPos < this.blockLength) {
                byte[] bArr = this.block;
                int i2 = this.blockPos;
                this.blockPos = i2 + 1;
                buffer[i] = bArr[i2];
            } else if (i == offset) {
                return -1;
            } else {
                // Equals i - offset, the count copied; e.g. offset 2, length 5, stopping at i 5
                // gives 5 - (7 - 5) = 3.
                return length - (end - i);
            }
        }
        return length;
    }

    public BlockDecryptInputStream(InputStream input, int[] key, int id, byte[] iv, int rounds, int mode) {
        // The buffer makes fillBlock's single-byte lookahead reads cheap.
        super(new BufferedInputStream(input, 4096));
        this.pendingByte = Integer.MAX_VALUE;
        this.block = new byte[8];
        this.previousBlock = new byte[8];
        this.nextIv = new byte[8];
        // Marks the block as used up, so the first read loads a block.
        this.blockPos = 8;
        this.blockLength = 8;
        // Clamps the round count to 5..16, e.g. 3 becomes 5 and 32 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(iv, 0, this.previousBlock, 0, 8);
        }
        // key[0] forms the high 32 bits and key[1] the low; the masks stop sign extension.
        long k = (key[1] & 4294967295L) | ((key[0] & 4294967295L) << 32);
        // With id 0 the subkeys are derived from k and DELTA; any other id is mixed in by
        // multiplication and XOR.
        if (id == 0) {
            this.k0 = (int) k;
            long L = k >> 3;
            this.k1 = (int) ((DELTA * L) >> 32);
            this.k2 = (int) (k >> 32);
            this.k3 = (int) (L + DELTA);
            return;
        }
        this.k0 = (int) k;
        this.k1 = (int) (k * id);
        this.k2 = ((int) k) ^ id;
        this.k3 = (int) (k >> 32);
    }

    private int fillBlock() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }
        // Only a fully used 8-byte block is refilled; a padded final block leaves blockPos below
        // 8, so no further load happens.
        if (this.blockPos == 8) {
            this.block[0] = (byte) this.pendingByte;
            // A negative lookahead means the stream ended right at a block boundary.
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int size = 1;
            while (true) {
                // A single read may return fewer bytes, so the loop runs until 8 bytes are read or
                // the stream ends.
                int n = this.in.read(this.block, size, 8 - size);
                if (n <= 0) {
                    break;
                }
                size += n;
                if (size >= 8) {
                    break;
                }
            }
            if (size < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            // If this lookahead is -1, the block just decrypted is the last one.
            this.pendingByte = this.in.read();
            this.blockPos = 0;
            // The last block carries its padding length in its final byte.
            int padding = this.pendingByte < 0 ? this.block[7] & 0xff : 0;
            // Padding may be 0 to 8; e.g. a final byte of 3 gives a blockLength of 5, and 8
            // empties the block.
            if (padding > 8) {
                throw new IllegalStateException("unexpected block size");
            }
            this.blockLength = 8 - padding;
        }
        return this.blockLength;
    }

    // Decrypts the current block in place; in mode 3 the result is also XORed with the previous ciphertext block.
    private void decryptBlock() {
        if (this.mode == 3) {
            // Saves the ciphertext before it is overwritten; it becomes the next chaining value.
            System.arraycopy(this.block, 0, this.nextIv, 0, this.block.length);
        }
        // Packs the block into two big-endian 32-bit words.
        int v0 = ((this.block[0] << 24) & 0xff000000) + ((this.block[1] << 16) & 0xff0000) + ((this.block[2] << 8) & 0xff00) + (this.block[3] & 0xff);
        int v1 = ((this.block[4] << 24) & 0xff000000) + ((this.block[5] << 16) & 0xff0000) + ((this.block[6] << 8) & 0xff00) + (this.block[7] & 0xff);
        int i = 0;
        while (true) {
            int v02 = v0;
            int v12 = v1;
            if (i < this.rounds) {
                // Rounds run in reverse: the factor (rounds - i) counts down to 1, and v1 is
                // undone before v0. The sums wrap mod 2^32, and >>> is a logical shift.
                v1 = v12 - ((((this.rounds - i) * DELTA + v02) ^ ((v02 << 4) + this.k2)) ^ ((v02 >>> 5) + this.k3));
                v0 = v02 - ((((v1 << 4) + this.k0) ^ (DELTA * (this.rounds - i) + v1)) ^ ((v1 >>> 5) + this.k1));
                i++;
            } else {
                // On loop exit, v02 and v12 hold the final words.
                this.block[0] = (byte) (v02 >> 24);
                this.block[1] = (byte) (v02 >> 16);
                this.block[2] = (byte) (v02 >> 8);
                this.block[3] = (byte) v02;
                this.block[4] = (byte) (v12 >> 24);
                this.block[5] = (byte) (v12 >> 16);
                this.block[6] = (byte) (v12 >> 8);
                this.block[7] = (byte) v12;
                if (this.mode == 3) {
                    for (int i2 = 0; i2 < 8; i2++) {
                        byte[] bArr = this.block;
                        int i3 = i2;
                        // The first block is XORed with the IV, and each later block with the
                        // prior ciphertext.
                        bArr[i3] = (byte) (bArr[i3] ^ this.previousBlock[i2]);
                    }
                    System.arraycopy(this.nextIv, 0, this.previousBlock, 0, this.nextIv.length);
                    return;
                }
                return;
            }
        }
    }
}
