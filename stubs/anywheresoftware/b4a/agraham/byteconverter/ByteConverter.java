package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

/** Stand-in for the B4A ByteConverter library: ints to big-endian bytes, bytes to hexadecimal text. */
public class ByteConverter {
    public byte[] IntsToBytes(int[] values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values)
            b.putInt(v);
        return b.array();
    }

    /** Two upper-case hexadecimal digits for each byte. */
    public String HexFromBytes(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte d : data)
            sb.append(String.format("%02X", d & 0xff));
        return sb.toString();
    }
}
