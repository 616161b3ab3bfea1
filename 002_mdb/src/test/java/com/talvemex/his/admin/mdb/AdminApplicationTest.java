/*
 * Checks that the shared test context starts on the expected MariaDB schema and that its JPA
 * EntityManagerFactory is open.
 */
package com.talvemex.his.admin.mdb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AdminApplicationTest extends PruebaPrograma {

    @Autowired
    DataSource dataSource;

    @Autowired
    EntityManagerFactory entityManagerFactory;

    @Test
    void startsAgainstMariaDb() throws Exception {
        try (var con = dataSource.getConnection(); var rs = con.createStatement().executeQuery("SELECT DATABASE()")) {
            // SELECT DATABASE() yields one row; next() moves onto it before the column is read.
            rs.next();
            assertEquals("htsdb", rs.getString(1));
        }
        assertEquals(true, entityManagerFactory.isOpen());
    }
}
