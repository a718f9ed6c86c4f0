package com.lannono.sdk.internal;

/*
 * Stand-ins for the Callsign SDK's key tables (vendor data that can't be had): the holders that AesTableOps and
 * BlockDecryptInputStream read. The tables themselves are not bundled and are not written, so each table is empty
 * and the key schedule fails; nothing in the project calls either reader.
 */

/** The four word-substitution tables that AesTableOps.transformWord indexes by byte. */
final class SubstitutionTables {
    static final SubstitutionTables DEFAULT = new SubstitutionTables();

    final int[][] boxes = new int[4][0];
}

/** The block cipher's substitution box, its four round tables and its key schedule. */
final class CipherTables {
    static final byte[] sbox = new byte[0];
    static final int[] table0 = new int[0];
    static final int[] table1 = new int[0];
    static final int[] table2 = new int[0];
    static final int[] table3 = new int[0];

    private CipherTables() {
    }

    /** The round keys for {@code key}: the schedule reads the tables, which are not bundled. */
    static int[] expandKey(byte[] key, int rounds) {
        throw new UnsupportedOperationException("The SDK's key tables are not bundled");
    }
}
