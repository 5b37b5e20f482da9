// Part of the stand-in for the shop's web API: the solid-colour pictures it serves for products, banners and the rest.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** A 240 by 240 PNG of one colour, picked from the picture's name so that pictures tell apart. */
final class Png {

    private static final int SIZE = 240;

    /** Colours light enough for dark text on them and distinct from each other. */
    private static final int[] COLOURS = {
            0xF4B183, 0xA9D18E, 0x9DC3E6, 0xFFD966, 0xC9A0DC, 0x8FD3C8, 0xF8A5A5, 0xB4B4B4,
    };

    private Png() {
    }

    static byte[] solid(String name) throws IOException {
        int colour = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + SIZE * 3];
            for (int x = 0; x < SIZE; x++) {
                row[1 + x * 3] = (byte) (colour >> 16);
                row[2 + x * 3] = (byte) (colour >> 8);
                row[3 + x * 3] = (byte) colour;
            }
            for (int y = 0; y < SIZE; y++) {
                deflater.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        headerData.writeInt(SIZE);
        headerData.writeInt(SIZE);
        headerData.write(new byte[] {8, 2, 0, 0, 0});

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
