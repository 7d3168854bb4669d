package cn.com.qj.bff.core.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基类的日志：logger.error(代码, 消息[, 异常]) 打印代码与消息（及异常堆栈），交由 SLF4J 输出
 */
public class CodeLogger {

    private final Logger logger;

    public CodeLogger(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public void error(String code) {
        logger.error(code);
    }

    public void error(String code, Object message) {
        if (message instanceof Throwable) {
            logger.error(code, (Throwable) message);
        } else {
            logger.error("{} {}", code, message);
        }
    }

    public void error(String code, Object message, Throwable e) {
        logger.error("{} {}", code, message, e);
    }

    public void info(String code) {
        logger.info(code);
    }

    public void info(String code, Object message) {
        logger.info("{} {}", code, message);
    }

    public void debug(String code) {
        logger.debug(code);
    }

    public void debug(String code, Object message) {
        logger.debug("{} {}", code, message);
    }
}
