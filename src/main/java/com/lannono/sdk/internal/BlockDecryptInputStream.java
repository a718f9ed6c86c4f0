/*
 * Decrypts a stream of 16-byte ciphertext blocks one block at a time and hands out the plaintext
 * through the usual InputStream methods. The constructor expands the key and inverts the given
 * permutations. Every read path then calls fillBuffer, which decrypts the next block into output
 * once position reaches 16. A one-byte lookahead taken after each block shows whether that block
 * was the last, and only then is its padding trimmed by lowering limit. The block buffers are
 * reused instance fields, and no read is synchronized.
 */
package com.lannono.sdk.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A filter stream that decrypts 16-byte blocks with a table-driven block cipher
 * and drops the PKCS #7-style padding given by the last byte of the final block.
 */
public final class BlockDecryptInputStream extends FilterInputStream {
    /**
     * End of the valid bytes in output: 16, or less on the final block once padding is dropped.
     */
    private int limit;
    private int position;
    private static final byte[] SBOX = CipherTables.sbox;
    private static final int[] T0 = CipherTables.table0;
    private static final int[] T1 = CipherTables.table1;
    private static final int[] T2 = CipherTables.table2;
    private static final int[] T3 = CipherTables.table3;
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];
    // Next byte of the underlying stream, read ahead to detect the final block
    private int lookahead = Integer.MAX_VALUE;
    /**
     * decryptBlock reads words 0 to 4*rounds+3, four per step, so rounds of 10 needs 44 words.
     */
    private final int[] roundKeys;
    private final int rounds;
    /**
     * Entry j of table t names the state word that supplies byte t of column j.
     */
    private final byte[][] inverseTables;

    @Override
    public final int read() throws IOException {
        fillBuffer();
        if (this.position >= this.limit) {
            return -1;
        }
        byte[] buffer = this.output;
        int index = this.position;
        this.position = index + 1;
        return buffer[index] & 0xff;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Copies byte by byte so each block boundary goes through fillBuffer; a length of 0
        // returns 0 without reading.
        int end = offset + length;
        for (int pos = offset; pos < end; pos++) {
            fillBuffer();
            if (this.position >= this.limit) {
                if (pos == offset) {
                    return -1;
                }
                // Returns pos - offset; with offset 0, length 10 and 3 bytes left, this gives 10 -
                // 7 = 3.
                return length - (end - pos);
            }
            byte[] source = this.output;
            int index = this.position;
            this.position = index + 1;
            buffer[pos] = source[index];
        }
        return length;
    }

    public BlockDecryptInputStream(InputStream inputStream, int rounds, byte[] key, byte[][] permutations) {
        // Buffering keeps the one-byte lookahead reads and the block reads from each reaching the
        // source.
        super(new BufferedInputStream(inputStream, 4096));
        // Starting both at 16 marks the block as used up, so the first fillBuffer decrypts one.
        this.position = 16;
        this.limit = 16;
        this.rounds = rounds;
        this.roundKeys = CipherTables.expandKey(key, rounds);
        // Builds inverse[t][p[t][i]] = i, so permutation {1, 2, 3, 0} becomes {3, 0, 1, 2};
        // decryptBlock needs four tables of at least four entries holding 0 to 3.
        byte[][] inverse = new byte[permutations.length][];
        for (int table = 0; table < permutations.length; table++) {
            inverse[table] = new byte[permutations[table].length];
            for (int index = 0; index < permutations[table].length; index++) {
                inverse[table][permutations[table][index]] = (byte) index;
            }
        }
        this.inverseTables = inverse;
    }

    private int fillBuffer() throws IOException {
        // MAX_VALUE means no lookahead byte yet, since read() only returns -1 to 255.
        if (this.lookahead == Integer.MAX_VALUE) {
            this.lookahead = this.in.read();
        }
        // Only a fully used block starts a new one; after a shorter final block, position stops at
        // limit, so later calls keep reporting end of data.
        if (this.position == 16) {
            byte[] buffer = this.block;
            int first = this.lookahead;
            buffer[0] = (byte) first;
            // A block must start here, so reaching the end of the source at this point, as with an
            // empty source, throws instead of signalling end of data.
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            // A source that ends partway through a block throws, so the ciphertext length must be
            // a multiple of 16.
            do {
                int count = this.in.read(this.block, filled, 16 - filled);
                if (count > 0) {
                    filled += count;
                } else if (filled < 16) {
                    throw new IllegalStateException("unexpected block size");
                }
            } while (filled < 16);
            decryptBlock(this.block, this.output);
            this.lookahead = this.in.read();
            this.position = 0;
            // On the last block the final plaintext byte is the pad length: 0x04 gives limit 12,
            // dropping four bytes.
            this.limit = this.lookahead < 0 ? 16 - (this.output[15] & 0xff) : 16;
        }
        return this.limit;
    }

    private void decryptBlock(byte[] cipherBlock, byte[] plainBlock) {
        int word = (cipherBlock[0] << 24) | ((cipherBlock[1] & 0xff) << 16) | ((cipherBlock[2] & 0xff) << 8) | (cipherBlock[3] & 0xff);
        int[] keys = this.roundKeys;
        this.state[0] = word ^ keys[0];
        this.state[1] = ((cipherBlock[4] << 24) | ((cipherBlock[5] & 0xff) << 16) | ((cipherBlock[6] & 0xff) << 8) | (cipherBlock[7] & 0xff)) ^ keys[1];
        this.state[2] = ((cipherBlock[8] << 24) | ((cipherBlock[9] & 0xff) << 16) | ((cipherBlock[10] & 0xff) << 8) | (cipherBlock[11] & 0xff)) ^ keys[2];
        this.state[3] = ((cipherBlock[12] << 24) | ((cipherBlock[13] & 0xff) << 16) | ((cipherBlock[14] & 0xff) << 8) | (cipherBlock[15] & 0xff)) ^ keys[3];
        int round = 1;
        int keyIndex = 4;
        // Runs rounds - 1 table rounds; with rounds of 1, it skips straight to the final step.
        while (round < this.rounds) {
            byte[][] tables = this.inverseTables;
            // Bytes 0 to 3 of the chosen words go through T0 to T3 in turn, from the top byte
            // down.
            int column0 = T0[this.state[tables[0][0]] >>> 24] ^ T1[(this.state[tables[1][0]] >>> 16) & 0xff]
                    ^ T2[(this.state[tables[2][0]] >>> 8) & 0xff] ^ T3[this.state[tables[3][0]] & 0xff]
                    ^ this.roundKeys[keyIndex];
            int column1 = T0[this.state[tables[0][1]] >>> 24] ^ T1[(this.state[tables[1][1]] >>> 16) & 0xff]
                    ^ T2[(this.state[tables[2][1]] >>> 8) & 0xff] ^ T3[this.state[tables[3][1]] & 0xff]
                    ^ this.roundKeys[keyIndex + 1];
            int column2 = T0[this.state[tables[0][2]] >>> 24] ^ T1[(this.state[tables[1][2]] >>> 16) & 0xff]
                    ^ T2[(this.state[tables[2][2]] >>> 8) & 0xff] ^ T3[this.state[tables[3][2]] & 0xff]
                    ^ this.roundKeys[keyIndex + 2];
            int column3 = T0[this.state[tables[0][3]] >>> 24] ^ T1[(this.state[tables[1][3]] >>> 16) & 0xff]
                    ^ T2[(this.state[tables[2][3]] >>> 8) & 0xff] ^ T3[this.state[tables[3][3]] & 0xff]
                    ^ this.roundKeys[keyIndex + 3];
            // Written back only after all four columns are built, because each column reads the
            // previous round's words.
            this.state[0] = column0;
            this.state[1] = column1;
            this.state[2] = column2;
            this.state[3] = column3;
            round++;
            keyIndex += 4;
        }
        // The final step swaps the T tables for SBOX, XORs each byte with the matching byte of the
        // last four key words and writes the output big-endian.
        int[] lastKeys = this.roundKeys;
        int key0 = lastKeys[keyIndex];
        byte[] sbox = SBOX;
        byte[][] tables = this.inverseTables;
        byte[] table0 = tables[0];
        byte[] table1 = tables[1];
        byte[] table2 = tables[2];
        byte[] table3 = tables[3];
        plainBlock[0] = (byte) ((sbox[this.state[table0[0]] >>> 24] ^ (key0 >>> 24)) & 0xff);
        plainBlock[1] = (byte) ((sbox[(this.state[table1[0]] >>> 16) & 0xff] ^ (key0 >>> 16)) & 0xff);
        plainBlock[2] = (byte) ((sbox[(this.state[table2[0]] >>> 8) & 0xff] ^ (key0 >>> 8)) & 0xff);
        plainBlock[3] = (byte) (((sbox[this.state[table3[0]] & 0xff] ^ key0) >>> 0) & 0xff);
        int key1 = this.roundKeys[keyIndex + 1];
        plainBlock[4] = (byte) ((sbox[this.state[table0[1]] >>> 24] ^ (key1 >>> 24)) & 0xff);
        plainBlock[5] = (byte) ((sbox[(this.state[table1[1]] >>> 16) & 0xff] ^ (key1 >>> 16)) & 0xff);
        plainBlock[6] = (byte) ((sbox[(this.state[table2[1]] >>> 8) & 0xff] ^ (key1 >>> 8)) & 0xff);
        plainBlock[7] = (byte) ((key1 ^ sbox[this.state[table3[1]] & 0xff]) & 0xff);
        int key2 = this.roundKeys[keyIndex + 2];
        plainBlock[8] = (byte) ((sbox[this.state[table0[2]] >>> 24] ^ (key2 >>> 24)) & 0xff);
        plainBlock[9] = (byte) ((sbox[(this.state[table1[2]] >>> 16) & 0xff] ^ (key2 >>> 16)) & 0xff);
        plainBlock[10] = (byte) ((sbox[(this.state[table2[2]] >>> 8) & 0xff] ^ (key2 >>> 8)) & 0xff);
        plainBlock[11] = (byte) ((key2 ^ sbox[this.state[table3[2]] & 0xff]) & 0xff);
        int key3 = this.roundKeys[keyIndex + 3];
        plainBlock[12] = (byte) ((sbox[this.state[table0[3]] >>> 24] ^ (key3 >>> 24)) & 0xff);
        plainBlock[13] = (byte) ((sbox[(this.state[table1[3]] >>> 16) & 0xff] ^ (key3 >>> 16)) & 0xff);
        plainBlock[14] = (byte) ((sbox[(this.state[table2[3]] >>> 8) & 0xff] ^ (key3 >>> 8)) & 0xff);
        plainBlock[15] = (byte) ((key3 ^ sbox[this.state[table3[3]] & 0xff]) & 0xff);
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * mark and reset do nothing, matching markSupported; reset never rewinds.
     */
    @Override
    public final synchronized void mark(int readLimit) {
    }

    @Override
    public final synchronized void reset() {
    }

    @Override
    public final int available() throws IOException {
        // Counts only what remains of the current block, and may read and decrypt a new block to
        // do so.
        fillBuffer();
        return this.limit - this.position;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skips by reading, so skipped blocks are still decrypted; returns fewer than count at end
        // of data, and 0 when count is 0 or less.
        long skipped;
        for (skipped = 0; skipped < count && read() != -1; skipped++) {
        }
        return skipped;
    }
}
