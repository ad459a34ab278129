/*
 * Command-line tool that runs the Jetifier processor with its default config over each file in the
 * input directory. Each result keeps its file name and goes into an output subdirectory named
 * after that file without its extension.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

/** Rewrites support-library AARs and jars to AndroidX names. Usage: Jetify.java inDir outDir */
public class Jetify {
    public static void main(String[] a) {
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        File out = new File(a[1]);
        out.mkdirs();
        // The first argument must name an existing directory, since listFiles gives null otherwise
        // and the loop would throw.
        for (File in : new File(a[0]).listFiles()) {
            String n = in.getName();
            // The name must contain a dot, or substring(0, -1) throws; for app.aar the output is
            // written to outDir/app/app.aar.
            File dir = new File(out, n.substring(0, n.lastIndexOf('.')));
            dir.mkdirs();
            p.transform2(Set.of(new FileMapping(in, new File(dir, n))), true, false);
        }
    }
}
