CREATE DATABASE IF NOT EXISTS galvotec;
USE galvotec;
CREATE TABLE IF NOT EXISTS datapasien (
    id INT PRIMARY KEY,
    info VARCHAR(255),
    harga VARCHAR(255),
    tgl1 DATE,
    tgl2 DATE,
    jenisrawat VARCHAR(255),
    statusfinger BOOLEAN
);
