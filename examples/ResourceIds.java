/*
 * Looks up each argument as a static field of a nested class of R by reflection and prints its
 * value in hex, arrays element by element.
 */
import com.welveria.basketworldcup2.BuildConfig;
import com.welveria.basketworldcup2.R;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Prints BuildConfig.DEBUG, then the id of each resource named as type.name, e.g. layout.main. */
public class ResourceIds {
    public static void main(String[] args) throws Exception {
        System.out.println("DEBUG = " + BuildConfig.DEBUG);
        for (String arg : args) {
            int dot = arg.indexOf('.');
            // For layout.main this loads R$layout and reads its static field main; an argument
            // with no dot makes substring throw.
            Object value = Class.forName(R.class.getName() + "$" + arg.substring(0, dot))
                    .getField(arg.substring(dot + 1)).get(null);
            String shown = value instanceof int[]
                    ? Arrays.stream((int[]) value).mapToObj(ResourceIds::hex)
                            .collect(Collectors.joining(", ", "[", "]"))
                    : hex((Integer) value);
            System.out.println(arg + " = " + shown);
        }
    }

    private static String hex(int id) {
        return String.format("0x%08x", id);
    }
}
