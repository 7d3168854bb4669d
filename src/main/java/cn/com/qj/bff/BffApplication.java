package cn.com.qj.bff;

import java.io.File;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class BffApplication {

    public static void main(String[] args) {
        SpringApplication.run(BffApplication.class, args);
    }

    /**
     * Tomcat's own layout: a base folder with {@code temp} and the document root {@code webapps/ROOT},
     * so that {@code getRealPath("/") + "../../temp/"} is the base folder's temp folder.
     */
    @Bean
    public WebServerFactoryCustomizer<TomcatServletWebServerFactory> tomcatLayout() {
        return factory -> {
            File base = new File(System.getProperty("java.io.tmpdir"), "qj-bff-" + factory.getPort());
            File root = new File(base, "webapps/ROOT");
            root.mkdirs();
            new File(base, "temp").mkdirs();
            factory.setBaseDirectory(base);
            factory.setDocumentRoot(root);
        };
    }
}
