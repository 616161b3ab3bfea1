/*
 * Starts the Spring Boot application and defines the primary JPA EntityManagerFactory. The factory
 * is built by hand from the injected DataSource and JpaVendorAdapter under the persistence unit
 * name default. Components and MyBatis mappers are picked up from the package roots listed in the
 * annotations.
 */
package com.talvemex.his.admin.mdb;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;

/**
 * Entity packages here are the same two that entityManagerFactory scans. Mappers likewise come from both the
 * admin packages and the shared ones.
 */
@SpringBootApplication(scanBasePackages = { "com.talvemex.his.admin.mdb", "com.talvemex.his.mdb", "com.talvemex.comun.seg" })
@EnableAutoConfiguration
@EntityScan(basePackages = { "com.talvemex.his.admin.mdb.model", "com.talvemex.his.mdb.modelo.entidad"})
@MapperScan(basePackages = { "com.talvemex.his.mdb.dao.mybatis", "com.talvemex.his.admin.mdb.repository.mybatis" })
public class AdminApplication {
    // Injected into fields and read only by entityManagerFactory when it builds the factory.
    @Autowired
    DataSource dataSource;

    @Autowired
    JpaVendorAdapter jpaVendorAdapter;

    public static void main(String[] args) {
        SpringApplication.run(AdminApplication.class, args);
    }

    // Marked primary so that any injection point asking for an EntityManagerFactory receives this
    // one if another candidate is defined.
    @Bean
    @Primary
    public EntityManagerFactory entityManagerFactory(){
        LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
        emf.setDataSource(dataSource);
        emf.setJpaVendorAdapter(jpaVendorAdapter);
        emf.setPackagesToScan("com.talvemex.his.admin.mdb.model","com.talvemex.his.mdb.modelo.entidad");
        emf.setPersistenceUnitName("default");
        // The factory bean is created with new rather than registered with Spring, so its
        // initialisation must be triggered here; getObject returns the built factory only after
        // this call.
        emf.afterPropertiesSet();
        return emf.getObject();
    }
}
