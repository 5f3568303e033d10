package stitchstandin;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the stitching of libstitching.so (the vendor's native panorama stitcher, see
 * stubs/native/stitching_standin.c, which hands its pictures here): the captured frames are
 * joined side by side, in the order given, each scaled to the first frame's height, into one PNG.
 */
public final class Stitcher {

    private Stitcher() {
    }

    /** 0 when the joined picture was written to out; 1 when a picture can't be read; 2 when out can't be written. */
    public static int join(String[] pictures, String out) {
        List<BufferedImage> frames = new ArrayList<>();
        try {
            for (String path : pictures) {
                BufferedImage frame = ImageIO.read(new File(path));
                if (frame == null) return 1;
                frames.add(frame);
            }
        } catch (IOException e) {
            return 1;
        }
        int height = frames.get(0).getHeight(), width = 0;
        for (BufferedImage frame : frames) width += Math.max(1, frame.getWidth() * height / frame.getHeight());
        BufferedImage joined = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = joined.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int x = 0;
        for (BufferedImage frame : frames) {
            int w = Math.max(1, frame.getWidth() * height / frame.getHeight());
            g.drawImage(frame, x, 0, w, height, null);
            x += w;
        }
        g.dispose();
        try {
            return ImageIO.write(joined, "png", new File(out)) ? 0 : 2;
        } catch (IOException e) {
            return 2;
        }
    }
}
