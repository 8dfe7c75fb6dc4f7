// Stand-in for the app's server (f.php), which is not part of the project, on 127.0.0.1 only:
// java stubs/Sunucu.java PORT VERSION FILE
// The reply's flag is 1 when the posted v is VERSION, else 0; FILE's lines are the announcements.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Sunucu {

    public static void main(String[] args) throws Exception {
        HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        sunucu.createContext("/f.php", istek -> {
            List<String> form = Arrays.asList(new String(istek.getRequestBody().readAllBytes(), UTF_8).split("&"));
            List<String> duyurular = Files.readAllLines(Path.of(args[2]), UTF_8);
            byte[] cevap = (":fmd:" + (form.contains("v=" + args[1]) ? 1 : 0) + ":fmd:" + duyurular.size()
                    + ":fmd:" + String.join("\n", duyurular)
                    + ":fmd:" + istek.getRemoteAddress().getAddress().getHostAddress()).getBytes(UTF_8);
            istek.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            istek.sendResponseHeaders(200, cevap.length);
            istek.getResponseBody().write(cevap);
            istek.close();
        });
        sunucu.start();
        System.out.println("Sunucu: http://127.0.0.1:" + args[0] + "/f.php");
    }
}
