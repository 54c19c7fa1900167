/*
 * Builds lists of two-, three- and four-digit numbers from digits the user types, filters them by
 * the tens digit (big or small) and the last digit (even or odd), and shows them joined by "*"
 * with a count. generateclick reads the fields and check boxes and picks one of two modes. The
 * first mode permutes the digits of one field: Generate4D calls Generate3D, which calls Generate2D
 * on the digits left after fixing a leading one. The second forms per-position products with
 * Gen2D, Gen3D and Gen4D. Every entry is filtered by CekMasuk through isBig and isEven, and
 * onCreate only shows the layout and loads a banner ad.
 */
package com.cyteza.oldpermutation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no fields: each click reads its inputs afresh from the views, and the helper methods work
 * only on their arguments.
 */
public class Permutation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permutation);

        // Loads the banner in the layout's adView with a default request, once each time the
        // activity is created.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Counts the positions whose single character contains sDivider; with a one-character divider
     * this is its number of occurrences, e.g. "12*21*" with "*" gives 2, which generateclick uses
     * as the entry count.
     */
    public Integer Hitung(String sData, String sDivider) {
        int iCounter = 0;
        for (int i = 0; i <= sData.length() - 1; i++) {
            if (sData.substring(i, i + 1).indexOf(sDivider) != -1) {
                iCounter += 1;
            }
        }
        return iCounter;
    }

    /**
     * Keeps the first occurrence of each character in its original order, e.g. "1213" becomes
     * "123".
     */
    public String RemoveDuplicateNumber(String sData) {
        String sHasil = "";

        for (int i = 0; i <= sData.length() - 1; i++) {
            if (sHasil.indexOf(sData.substring(i, i + 1)) == -1) {
                sHasil += sData.substring(i, i + 1);
            }
        }

        return sHasil;
    }

    /**
     * Slides a window of iDigit characters across sData and keeps each window that holds no
     * divider and is not yet in the result. Such windows are exactly the full-length entries, so
     * shorter entries are dropped, e.g. "123*12*123" with 3 and "*" gives "123".
     */
    public String RemoveDuplicateEntry(String sData, Integer iDigit, String sDivider) {
        String sHasil = "";

        // With a one-character divider the bound is sData.length() - iDigit, the last start that
        // still leaves a full window.
        for (int i = 0; i <= sData.length() - sDivider.length() - (iDigit - 1); i++) {
            if (sData.substring(i, iDigit + i).indexOf(sDivider) == -1) {
                String sHasilTemp = sData.substring(i, iDigit + i);
                // The search runs on the joined result; candidates hold no divider and every kept
                // entry has exactly iDigit characters, so a hit means an equal entry is already
                // kept.
                if (sHasil.indexOf(sHasilTemp) == -1) {
                    if (sHasil.length() == 0) {
                        sHasil = sHasilTemp;
                    } else {
                        sHasil += sDivider + sHasilTemp;
                    }
                }
            }
        }
        return sHasil;
    }

    /**
     * Size tests the second-last digit through isBig (5 to 9 is big), parity the last through
     * isEven. No box ticked lets everything pass; ticks in one group need any ticked test to hold;
     * ticks in both groups need a ticked test in each, e.g. big and even ticked pass "58" but fail
     * "48" and "57".
     */
    public boolean CekMasuk(boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd, String sHasil) {
        boolean bhasil = false;
        //jika 4 parameter false all
        if (!bcbbig && !bcbsmall && !bcbeven && !bcbodd) {
            bhasil = true;
            //hanya satu kelompok (besar/kecil atau genap/ganjil) yang dipilih, cukup salah satu cocok
        } else if ((!bcbbig && !bcbsmall) || (!bcbeven && !bcbodd)) {
            if (bcbbig || bcbsmall || bcbeven || bcbodd) {
                // Short-circuiting runs isBig and isEven only for ticked boxes, so unticked
                // filters never parse the digits.
                if (((bcbbig && isBig(sHasil)) || (bcbsmall && !isBig(sHasil))) || ((bcbeven && isEven(sHasil)) || (bcbodd && !isEven(sHasil)))) {
                    bhasil = true;
                }
            }
            //kedua kelompok dipilih, keduanya harus cocok
        } else if (((bcbbig && isBig(sHasil)) || (bcbsmall && !isBig(sHasil))) && ((bcbeven && isEven(sHasil)) || (bcbodd && !isEven(sHasil)))) {
            bhasil = true;
        }
        return bhasil;
    }

    /**
     * Builds each ordered pair from two different positions of the digits left after removing one
     * copy of sRemoveDigit, so a digit repeats in a pair only if it appears twice, e.g. "123"
     * gives "12*13*21*23*31*32" and "112" gives "11*12*21".
     */
    public String Generate2D(String sDigit, String sRemoveDigit, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sHasil = "";
        String sDigitUse;
        if (sRemoveDigit != "") {
            // replaceFirst reads sRemoveDigit as a regular expression; a single digit matches only
            // itself, so its first copy is removed.
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }

        if (sDigitUse != "") {
            String sDigitKepala = sDigitUse;
            for (int iKepala = 0; iKepala <= sDigitKepala.length() - 1; iKepala++) {
                // Removing the first copy of the head digit leaves the same digits as removing the
                // one at iKepala, at most in another order, so the same pairs result.
                String sDigitEkor = sDigitKepala.replaceFirst(sDigitKepala.substring(iKepala, iKepala + 1), "");
                for (int iEkor = 0; iEkor <= sDigitEkor.length() - 1; iEkor++) {
                    String sHitung = "" + sDigitKepala.charAt(iKepala) + sDigitEkor.charAt(iEkor);
                    // Pairs repeated by duplicate digits are skipped, and a pair failing the
                    // filter is never stored.
                    if (sHasil.indexOf(sHitung) == -1) {
                        if (sHasil.length() == 0) {
                            if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHitung))
                                sHasil = sHitung;
                        } else {
                            if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHitung))
                                sHasil += "*" + sHitung;
                        }
                    }
                }
            }
        }

        return sHasil;
    }
    /**
     * Fixes each digit in turn as the first of three and prefixes it to every pair Generate2D
     * builds from the rest. The filters judge the pair, whose digits are the tens and last digits
     * of the three-digit number. E.g. "112": each 1 gives "112*121", 2 gives "211", and duplicates
     * are removed.
     */
    public String Generate3D(String sDigit, String sRemoveDigit, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sHasil = "";
        String sDigitUse;
        if (sRemoveDigit != "") {
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }

        if (sDigitUse != "") {
            String sDigitKop = sDigitUse;
            for (int iKop = 0; iKop <= sDigitKop.length() - 1; iKop++) {
                String s2D =Generate2D(sDigitKop, sDigitKop.substring(iKop, iKop + 1), bcbbig,bcbsmall,bcbeven,bcbodd);
                if (sHasil == "") {
                    // The leading concatenation puts the fixed digit before the first pair and
                    // replace puts it after every "*", e.g. "1" with "23*32" gives "123*132"; an
                    // empty s2D leaves a lone digit that RemoveDuplicateEntry drops as too short.
                    sHasil += sDigitKop.substring(iKop, iKop + 1) + s2D.replace("*", "*" + sDigitKop.substring(iKop, iKop + 1));
                } else {
                    sHasil += "*"+ sDigitKop.substring(iKop, iKop + 1) + s2D.replace("*", "*" + sDigitKop.substring(iKop, iKop + 1));
                }
            }
        }
        // Width 3 removes the repeats that duplicate digits cause and the one-digit blocks.
        return RemoveDuplicateEntry(sHasil,3,"*");
    }
    /**
     * Same scheme one level up: each digit is prefixed to every entry Generate3D builds from the
     * rest, then width 4 removes duplicates and short blocks. With fewer than four digits every
     * block is a lone digit, so the result is empty.
     */
    public String Generate4D(String sDigit, String sRemoveDigit, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sHasil = "";
        String sDigitUse;
        if (sRemoveDigit != "") {
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }

        if (sDigitUse != "") {
            String sDigitAs = sDigitUse;
            for (int iAs = 0; iAs <= sDigitAs.length() - 1; iAs++) {
                String s3D = Generate3D(sDigitAs, sDigitAs.substring(iAs, iAs + 1), bcbbig, bcbsmall, bcbeven, bcbodd);
                if (sHasil == "") {
                    sHasil += sDigitAs.substring(iAs, iAs + 1) + s3D.replace("*","*" + sDigitAs.substring(iAs, iAs + 1) );
                } else {
                    sHasil += "*" + sDigitAs.substring(iAs, iAs + 1) + s3D.replace("*","*" + sDigitAs.substring(iAs, iAs + 1));
                }
            }
        }
        return RemoveDuplicateEntry(sHasil,4,"*");
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered, then joins it; the sort is
     * by text, so only equal-width numbers come out in numeric order, and an empty list gives "".
     */
    public String ListToString(List<String> Str, String Delimiter) {
        String Hasil = "";

        //sort dahulu sebelum dirubah jadi string
        Collections.sort(Str);

        for (Integer i = 0; i <= Str.size() - 1; i++) {
            if (Hasil.length() == 0) {
                Hasil = Str.get(i);
            } else {
                Hasil += Delimiter + Str.get(i);
            }
        }
        return Hasil;
    }

    /**
     * Splits Str into a sorted list, dropping pieces that are blank after trimming while keeping
     * the others untrimmed; each character of Delimiter separates on its own because it sits in a
     * regex character class.
     */
    public List<String> StringToList(String Str, String Delimiter) {
        List<String> Hasil = new ArrayList<String>();

        if (Str.length() > 0) {
            String[] temp;
            if (Str.contains(Delimiter)) {
                temp = Str.split("[" + Delimiter + "]");
            } else {
                // When Str lacks Delimiter, its character at index 2 becomes the separator, so Str
                // needs at least three characters or charAt throws
                // StringIndexOutOfBoundsException.
                temp = Str.split("[" + Str.charAt(2) + "]");
            }

            for (int i = 0; i <= temp.length - 1; i++) {
                if (temp[i].trim().length() > 0) {
                    Hasil.add(temp[i]);
                }
            }

            Collections.sort(Hasil);
        }

        return Hasil;
    }

    /**
     * Reads the second-last character as the tens digit, e.g. "123" gives 2 and is not big; sNo
     * needs two characters with a decimal digit there, or substring or Integer.parseInt throws.
     */
    public boolean isBig(String sNo) {
        int panjang = sNo.length();
        String sKep = sNo.substring(panjang-2,panjang-1);
        if (Integer.parseInt(sKep) >= 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the last character, e.g. "58" is even; a non-digit there makes Integer.parseInt throw
     * NumberFormatException.
     */
    public boolean isEven(String sNo) {
        int panjang = sNo.length();
        String sEk = sNo.substring(panjang-1,panjang);
        if (Integer.parseInt(sEk)%2 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pairs each character of sKepala, as tens digit, with each of sEkor, as last digit, in input
     * order, keeping each distinct pair that passes CekMasuk, e.g. "12" and "34" give
     * "13*14*23*24" and "11" with "2" gives just "12".
     */
    public String Gen2D(String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sSemua = "";
        if (sKepala.trim()!="" && sEkor.trim()!="") {
            for (int iKepala = 0; iKepala <= sKepala.length()-1; iKepala++) {
                for (int iEkor = 0; iEkor <= sEkor.length()-1; iEkor++) {
                    String sHasil = "" + sKepala.charAt(iKepala) + sEkor.charAt(iEkor);
                    if (sSemua.trim() != "") {
                        if (sSemua.indexOf(sHasil) == -1) {
                            if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                                sSemua += "*" + sHasil;
                        }
                    } else {
                        if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                            sSemua = sHasil;
                    }
                }
            }
        }
        return sSemua;
    }

    /**
     * Same product over three positions, nested so the first digit varies slowest, e.g. "1", "23"
     * and "4" give "124*134".
     */
    public String Gen3D(String sKop, String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sSemua = "";
        if (sKop.trim()!="" && sKepala.trim()!="" && sEkor.trim()!="") {
            for (int iKop = 0; iKop <= sKop.length()-1; iKop++) {
                for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
                    for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                        String sHasil = "" + sKop.charAt(iKop) + sKepala.charAt(iKepala) + sEkor.charAt(iEkor);
                        if (sSemua.trim() != "") {
                            if (sSemua.indexOf(sHasil) == -1) {
                                if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                                    sSemua += "*" + sHasil;
                            }
                        } else {
                            if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                                sSemua = sHasil;
                        }
                    }
                }
            }
        }
        return sSemua;
    }

    /**
     * Four-position product; each candidate is first checked against the joined result, then
     * filtered.
     */
    public String Gen4D(String sAs, String sKop, String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd) {
        String sSemua = "";
        if (sAs.trim()!="" && sKop.trim()!="" && sKepala.trim()!="" && sEkor.trim()!="") {
            for (int iAs = 0; iAs <= sAs.length()-1; iAs++) {
                for (int iKop = 0; iKop <= sKop.length() - 1; iKop++) {
                    for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
                        for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                            String sHasil = "" + sAs.charAt(iAs) + sKop.charAt(iKop) + sKepala.charAt(iKepala) + sEkor.charAt(iEkor);
                            if (sSemua.trim() != "") {
                                if (sSemua.indexOf(sHasil) == -1) {
                                    if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                                        sSemua += "*" + sHasil;
                                }
                            } else {
                                if (CekMasuk(bcbbig, bcbsmall, bcbeven, bcbodd, sHasil))
                                    sSemua = sHasil;
                            }
                        }
                    }
                }
            }
        }
        return sSemua;
    }

    /**
     * Runs on a click: reads the four digit fields and seven check boxes, builds the result in one
     * of two modes and writes it with its count.
     */
    public void generateclick(View view) {
        EditText memohasil = (EditText) findViewById(R.id.memohasil);
        TextView lbCounter = (TextView) findViewById(R.id.labelcounter);

        EditText edAs = (EditText) findViewById(R.id.edAs);
        EditText edKop = (EditText) findViewById(R.id.edkop);
        EditText edKep = (EditText) findViewById(R.id.edkep);
        EditText edEkor = (EditText) findViewById(R.id.edekor);

        CheckBox cb2D = (CheckBox) findViewById(R.id.cb2d);
        CheckBox cb3D = (CheckBox) findViewById(R.id.cb3d);
        CheckBox cb4D = (CheckBox) findViewById(R.id.cb4d);
        CheckBox cbbig = (CheckBox) findViewById(R.id.cbbig);
        CheckBox cbsmall = (CheckBox) findViewById(R.id.cbsmall);
        CheckBox cbodd = (CheckBox) findViewById(R.id.cbodd);
        CheckBox cbeven = (CheckBox) findViewById(R.id.cbEven);

        String sAs = edAs.getText().toString();
        String sKop = edKop.getText().toString();
        String sKep= edKep.getText().toString();
        String sEkor= edEkor.getText().toString();

        boolean b2d=cb2D.isChecked();
        boolean b3d=cb3D.isChecked();
        boolean b4d=cb4D.isChecked();

        String sHasil="";
        //hanya kolom As yang diisi: buat semua permutasi dari digit-digit tersebut
        if (sAs.length() > 0 && sKop.length() ==0 && sKep.length()==0 && sEkor.length()==0) {
            // Each ticked length appends its block and a "*", e.g. "12" with 2D and 3D ticked
            // gives "12*21*" then an empty block and "*", so "12*21**", which the cleanup below
            // turns into "12*21*".
            if (b2d) {sHasil = Generate2D(sAs, "",cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
            if (b3d) {sHasil += Generate3D(sAs, "",cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
            if (b4d) {sHasil += Generate4D(sAs, "",cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
        } else {
            // Here each field gives the digits allowed at one position from the right: Ekor last,
            // Kep tens, Kop third, As fourth; a length runs only when every field it needs is
            // filled.
            if (b2d && sKep.length() >0 && sEkor.length()>0) {sHasil = Gen2D(sKep, sEkor,cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
            if (b3d && sKop.length() >0 &&sKep.length() >0 && sEkor.length()>0) {sHasil += Gen3D(sKop, sKep, sEkor,cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
            if (b4d && sAs.length()>0&& sKop.length() >0 &&sKep.length() >0 && sEkor.length()>0) {sHasil += Gen4D(sAs, sKop, sKep, sEkor,cbbig.isChecked(),cbsmall.isChecked(),cbeven.isChecked(),cbodd.isChecked()) + "*";}
        }

        Integer iJumlah=0;
        // A ticked block that yields nothing still appends its "*": such a "*" is dropped, so the
        // result holds no empty entry and the count equals the number of entries.
        sHasil = sHasil.replaceAll("^\\*+|(?<=\\*)\\*+", "");
        // A non-empty result is at least one entry plus its "*", so this skips only the empty
        // result, whose count stays 0.
        if (sHasil.length() > 1) {
            iJumlah=Hitung(sHasil,"*");
        }
        // R.string.no serves as a format string that receives the count.
        lbCounter.setText(String.format(getResources().getString(R.string.no), iJumlah));
        memohasil.setText(sHasil);

    }
}
