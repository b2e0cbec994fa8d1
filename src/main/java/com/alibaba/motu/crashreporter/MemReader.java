/*
 * Reads /proc/<pid>/status for the current process and returns selected lines joined into one
 * string, or null if reading throws.
 */
package com.alibaba.motu.crashreporter;

import com.alibaba.wireless.depdog.Dog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MemReader {
    static {
        Dog.watch(370, "com.taobao.android:crashreporter");
    }

    /**
     * Captured once, when the class loads.
     */
    private static final int PID              = android.os.Process.myPid();
    private static final int VM_PEAK   = 15;
    private static final int VM_SIZE   = 16;
    private static final int VM_HWM    = 18;
    private static final int VM_RSS    = 19;
    private static final int VM_DATA   = 20;
    private static final int VM_STACK  = 21;
    private static final int VM_EXE    = 22;
    private static final int VM_LIB    = 23;
    private static final int FD_SIZE   = 9;
    private static final int THREADS   = 29;
    // Line numbers in /proc/<pid>/status to collect, terminated by -1
    private static final int LINES[] = new int[]{FD_SIZE, VM_PEAK,VM_SIZE, VM_HWM, VM_RSS, VM_DATA,VM_STACK, VM_EXE, VM_LIB, THREADS, - 1};

    /**
     * Lines are counted from zero and matched against LINES in order, so LINES must stay
     * ascending. After the last real index, current becomes -1, which i never equals, so the loop
     * just drains the rest of the file.
     */
    public static final String readMemContent() {
        File file = new File("/proc/" + PID + "/status");
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            int i = 0;
            int currentIdx = 0;
            int current = LINES[currentIdx];
            String line;
            StringBuilder sb=new StringBuilder();
            while ((line = br.readLine()) != null) {
                if (i++ == current) {
                    current = LINES[++currentIdx];
                    // Tabs and spaces are removed and each kept line is prefixed with "->". For
                    // example, the line at index 9 is appended as "->" plus its text without
                    // whitespace.
                    line = line.replace("\t", "");
                    line = line.replace(" ","");
                    sb.append("->"+line);
                }
            }
            // A file shorter than expected yields only the lines reached, which can be an empty
            // string.
            return sb.toString();
        } catch (Throwable e) {
        } finally {
            if (null != br) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }



}
